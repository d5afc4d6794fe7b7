/*
 * Tests how mouse events on the drawing area reach views and window-level listeners. Each test
 * feeds synthetic events through TestWindows helpers into a fresh 200 by 200 window. A Recorder
 * collects what a listener receives, both as strings of event kind and coordinates and as the
 * events themselves. The expected lists fix the event order, the coordinate system each listener
 * sees, drag capture, and the effect of removing listeners or views.
 */
package net.valvinor.mouse;

import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_ENTERED;
import static java.awt.event.MouseEvent.MOUSE_EXITED;
import static java.awt.event.MouseEvent.MOUSE_MOVED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static java.awt.event.MouseEvent.MOUSE_WHEEL;
import static net.valvinor.TestWindows.click;
import static net.valvinor.TestWindows.mouse;
import static net.valvinor.TestWindows.paint;
import static net.valvinor.TestWindows.pixel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.valvinor.TestWindows;
import net.valvinor.TestWindows.Recorder;
import net.valvinor.draw.drawable.CircleView;
import net.valvinor.draw.drawable.GroupView;
import net.valvinor.draw.drawable.RectangleView;
import net.valvinor.frame.MainWindow;
import net.valvinor.geom.Position;
import net.valvinor.window.Window2D;

class MouseTest
{
	private MainWindow window;
	private Window2D area;
	private Recorder recorder = new Recorder();

	@BeforeEach
	void open()
	{
		window = TestWindows.open(200, 200);
		area = window.getDrawableSubwindow();
	}

	@AfterEach
	void dispose()
	{
		window.dispose();
	}

	private CircleView circleWithRecorder()
	{
		// Placed at 100,100, so the recorder sees offsets from that point: window point 105,100
		// becomes 5,0.
		CircleView circle = new CircleView(window.getRootGroup(), 100, 100, 20, Color.RED);
		window.add(circle);
		circle.addMouseChangedListener(recorder);
		return circle;
	}

	@Test
	void viewGetsEventsInsideInItsOwnCoordinatesAndNothingOutside()
	{
		circleWithRecorder();
		mouse(area, MOUSE_MOVED, 105, 100);
		click(area, 105, 100);
		// 90,95 is still inside the circle, so the wheel event is reported at -10,-5.
		mouse(area, MOUSE_WHEEL, 90, 95);
		// Moving to 150,150 leaves the circle, giving EXITED at 50,50; the click and wheel there
		// produce nothing for the view.
		mouse(area, MOUSE_MOVED, 150, 150);
		click(area, 150, 150);
		mouse(area, MOUSE_WHEEL, 150, 150);
		// The point 20 from the centre still counts as inside, so ENTERED and MOVED come at 20,0,
		// and leaving the area then yields EXITED.
		mouse(area, MOUSE_MOVED, 120, 100);
		mouse(area, MOUSE_EXITED, 120, 100);

		assertEquals(List.of("ENTERED 5,0", "MOVED 5,0", "PRESSED 5,0", "RELEASED 5,0", "CLICKED 5,0",
				"WHEEL -10,-5", "EXITED 50,50", "ENTERED 20,0", "MOVED 20,0", "EXITED 20,0"), recorder.seen);
		// Index 5 is the WHEEL entry, whose rotation must be 2; index 2 is PRESSED, whose button
		// must be LEFT.
		assertEquals(2, recorder.events.get(5).getWheelRotation());
		assertEquals(MouseButton.LEFT, recorder.events.get(2).getButton());
	}

	@Test
	void dragStartedInsideIsReportedOutsideUntilTheRelease()
	{
		circleWithRecorder();
		mouse(area, MOUSE_MOVED, 100, 100);
		mouse(area, MOUSE_PRESSED, 100, 100, BUTTON1);
		// The drag to 150,100 leaves the circle, yet because the press began inside, the view
		// still gets DRAGGED at 50,0 after its EXITED.
		mouse(area, MOUSE_DRAGGED, 150, 100);
		// The release at 160,100 is also delivered, at 60,0, which ends the capture; the drag and
		// press at 170,100 reach nothing.
		mouse(area, MOUSE_RELEASED, 160, 100, BUTTON1);
		mouse(area, MOUSE_DRAGGED, 170, 100);
		mouse(area, MOUSE_PRESSED, 170, 100, BUTTON1);
		// Dragging back to 100,100 gives only ENTERED 0,0: this press began outside, so neither
		// the drag nor the release is reported to the view.
		mouse(area, MOUSE_DRAGGED, 100, 100);
		mouse(area, MOUSE_RELEASED, 100, 100, BUTTON1);

		assertEquals(List.of("ENTERED 0,0", "MOVED 0,0", "PRESSED 0,0", "EXITED 50,0", "DRAGGED 50,0", "RELEASED 60,0", "ENTERED 0,0"),
				recorder.seen);
	}

	@Test
	void removedListenerAndRemovedViewGetNothing()
	{
		CircleView circle = circleWithRecorder();
		// One empty list checks both removals: no event after removing the listener, and none
		// after removing the view even with the listener added back.
		circle.removeMouseChangedListener(recorder);
		click(area, 100, 100);
		circle.addMouseChangedListener(recorder);
		window.remove(circle);
		click(area, 100, 100);
		assertTrue(recorder.seen.isEmpty(), recorder.seen.toString());
	}

	@Test
	void viewInAMovedAndRotatedGroupIsDrawnAndFoundWhereTheGroupPutsIt()
	{
		// The group is moved to 100,50 and turned a quarter turn, so the rectangle's local 40,0 is
		// rotated to 0,40 and lands at window 100,90.
		GroupView group = new GroupView(window.getRootGroup(), 0, 0);
		RectangleView rectangle = new RectangleView(group, 40, 0, 10, 10, 0, Color.BLUE);
		rectangle.addMouseChangedListener(recorder);
		group.setPosition(100, 50);
		group.setRotation(Math.PI / 2);

		assertEquals(Color.BLUE, pixel(paint(window), 100, 90));
		// The unrotated spot 140,50 must not be blue, and the click there must not reach the
		// rectangle.
		assertFalse(Color.BLUE.equals(pixel(paint(window), 140, 50)));
		click(area, 140, 50);
		// Window 102,91 minus the group position is 2,41; undoing the quarter turn gives 41,-2,
		// and subtracting the rectangle's 40,0 gives 1,-2.
		mouse(area, MOUSE_PRESSED, 102, 91, BUTTON1);
		assertEquals(List.of("PRESSED 1,-2"), recorder.seen);
	}

	@Test
	void windowListenerGetsEveryEventInWindowCoordinates()
	{
		// Unlike view listeners, the window listener gets every event at raw area coordinates,
		// with the area as the event source.
		window.addMouseChangedListener(recorder);
		mouse(area, MOUSE_ENTERED, 1, 2);
		mouse(area, MOUSE_MOVED, 3, 4);
		click(area, 5, 6);
		mouse(area, MOUSE_DRAGGED, 7, 8);
		mouse(area, MOUSE_WHEEL, 9, 10);
		mouse(area, MOUSE_EXITED, 11, 12);
		// After removal, the move to 13,14 must not appear in the list.
		window.removeMouseChangedListener(recorder);
		mouse(area, MOUSE_MOVED, 13, 14);

		assertEquals(List.of("ENTERED 1,2", "MOVED 3,4", "PRESSED 5,6", "RELEASED 5,6", "CLICKED 5,6",
				"DRAGGED 7,8", "WHEEL 9,10", "EXITED 11,12"), recorder.seen);
		assertSame(area, recorder.events.get(0).getSource());
	}

	@Test
	void buttonStateAndPositionFollowTheMouse()
	{
		// getMousePosition follows both moves and drags and is null after EXITED, while the button
		// state follows press and release.
		mouse(area, MOUSE_MOVED, 30, 40);
		assertEquals(30, window.getMousePosition().getX());
		assertEquals(40, window.getMousePosition().getY());
		mouse(area, MOUSE_PRESSED, 30, 40, BUTTON1);
		assertTrue(window.isMouseButtonDown(MouseButton.LEFT));
		assertFalse(window.isMouseButtonDown(MouseButton.RIGHT));
		mouse(area, MOUSE_DRAGGED, 50, 60);
		Position position = window.getMousePosition();
		assertEquals(50, position.getX());
		mouse(area, MOUSE_RELEASED, 50, 60, BUTTON1);
		assertFalse(window.isMouseButtonDown(MouseButton.LEFT));
		mouse(area, MOUSE_EXITED, 50, 60);
		assertNull(window.getMousePosition());
	}
}
