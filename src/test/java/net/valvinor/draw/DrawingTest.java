/*
 * Checks that views added to the main window appear in the painted drawing area at their places
 * and in their colors, that removing a view or changing the background changes the painting, and
 * that each setter asks for a repaint by itself. Each test opens a fresh 200x200 window, takes the
 * background color from an empty pixel and disposes the window afterwards. TestWindows.paint
 * renders the drawing area into an image off screen, so single pixels can be compared with
 * expected colors.
 */
package net.valvinor.draw;

import static net.valvinor.TestWindows.paint;
import static net.valvinor.TestWindows.pixel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.RepaintManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.valvinor.TestWindows;
import net.valvinor.draw.drawable.AbstractDrawableObject;
import net.valvinor.draw.drawable.CircleView;
import net.valvinor.draw.drawable.DotView;
import net.valvinor.draw.drawable.GroupView;
import net.valvinor.draw.drawable.LineView;
import net.valvinor.draw.drawable.RectangleView;
import net.valvinor.draw.drawable.TextView;
import net.valvinor.frame.MainWindow;
import net.valvinor.sync.SyncGui;
import net.valvinor.window.Window2D;

class DrawingTest
{
	private MainWindow window;
	private GroupView root;
	private Color background;

	@BeforeEach
	void open()
	{
		window = TestWindows.open(200, 200);
		root = window.getRootGroup();
		// (190, 10) lies away from every view these tests place, so its color is the area's empty
		// background.
		background = pixel(paint(window), 190, 10);
	}

	@AfterEach
	void dispose()
	{
		window.dispose();
	}

	/**
	 * Generic, so a test can keep the added view with its own type for later setter calls.
	 */
	private <T extends AbstractDrawableObject> T add(T view)
	{
		window.add(view);
		return view;
	}

	@Test
	void viewsAreDrawnAtTheirPlacesInTheirColours()
	{
		// The checks pair a pixel each view must cover with a nearby pixel it must not, so a shape
		// drawn too large or in the wrong place fails.
		add(new RectangleView(root, 40, 30, 30, 10, 0, Color.BLUE));
		// This circle is not filled: its top edge at y 40 − 20 = 20 is red, while its center stays
		// background.
		add(new CircleView(root, 120, 40, 20, Color.RED, false));
		add(new LineView(root, 20, 80, 80, 80, Color.GREEN));
		add(new DotView(root, 150, 150, Color.MAGENTA));
		add(new TextView(root, "MMM", 20, 150, 0, Color.BLACK));

		BufferedImage image = paint(window);
		assertEquals(Color.BLUE, pixel(image, 40, 30));
		assertEquals(background, pixel(image, 40, 40));
		assertEquals(Color.RED, pixel(image, 120, 20));
		assertEquals(background, pixel(image, 120, 40));
		assertEquals(Color.GREEN, pixel(image, 50, 80));
		assertEquals(Color.MAGENTA, pixel(image, 150, 150));
		// A dot covers only its own pixel; its neighbor at x 151 stays background.
		assertEquals(background, pixel(image, 151, 150));
		// Text is placed by its baseline at y 150, so black pixels are counted in the band y 135
		// to 149 above it; more than 20 is required rather than exact glyph shapes, which vary by
		// font.
		int black = 0;
		for (int x = 20; x < 60; x++)
		{
			for (int y = 135; y < 150; y++)
			{
				black += pixel(image, x, y).equals(Color.BLACK) ? 1 : 0;
			}
		}
		assertTrue(black > 20, "text drawn above its baseline");
		// "MMM" has no descenders, so nothing is drawn below the baseline.
		assertEquals(background, pixel(image, 30, 152));
	}

	@Test
	void removeTakesAViewAwayAndSetBackgroundRepaints()
	{
		RectangleView rectangle = add(new RectangleView(root, 40, 30, 30, 10, 0, Color.BLUE));
		// Counts how often the root group holds the rectangle: it is created with root as parent
		// and then added, and these two steps must not store it twice.
		int held = 0;
		for (AbstractDrawableObject each : root)
		{
			held += each == rectangle ? 1 : 0;
		}
		assertEquals(1, held, "created on the root group and added: held once");
		window.remove(rectangle);
		assertEquals(background, pixel(paint(window), 40, 30));

		window.setBackground(Color.YELLOW);
		assertEquals(Color.YELLOW, pixel(paint(window), 40, 30));
	}

	@Test
	void settersChangeTheDrawingWithNoOtherCall()
	{
		RectangleView rectangle = add(new RectangleView(root, 40, 30, 30, 10, 0, Color.BLUE));
		CircleView circle = add(new CircleView(root, 120, 40, 10, Color.RED));
		DotView dot = add(new DotView(root, 150, 150, Color.MAGENTA));

		// Each setter is checked twice: assertRepaints shows that it asked for a repaint, then a
		// fresh paint shows the new state.
		assertRepaints(() -> rectangle.setColor(Color.GREEN));
		assertEquals(Color.GREEN, pixel(paint(window), 40, 30));

		assertRepaints(() -> rectangle.setPosition(40, 100));
		assertEquals(background, pixel(paint(window), 40, 30));
		assertEquals(Color.GREEN, pixel(paint(window), 40, 100));

		// At radius 10, (120, 25) is 15 above the center and outside; after the radius becomes 20
		// it is inside and red.
		assertRepaints(() -> circle.setRadius(20));
		assertEquals(Color.RED, pixel(paint(window), 120, 25));

		assertRepaints(() -> circle.setFilled(false));
		// The center turning to background shows the circle was filled until this call.
		assertEquals(background, pixel(paint(window), 120, 40));

		assertRepaints(() -> dot.setColor(Color.CYAN));
		assertEquals(Color.CYAN, pixel(paint(window), 150, 150));
	}

	/** The setter must ask the drawing area to repaint, as it is shown, with no other call. */
	private void assertRepaints(Runnable setter)
	{
		Window2D area = window.getDrawableSubwindow();
		boolean[] dirty = new boolean[1];
		// Clearing, setting and checking run in one task on the GUI thread, so no real paint can
		// empty the dirty region between the setter and the check.
		SyncGui.invokeAndWait(() -> {
			// Discards any pending repaint first, so a dirty region found afterwards can only come
			// from the setter.
			RepaintManager.currentManager(area).markCompletelyClean(area);
			setter.run();
			dirty[0] = !RepaintManager.currentManager(area).getDirtyRegion(area).isEmpty();
		});
		assertTrue(dirty[0], "repaint asked");
	}
}
