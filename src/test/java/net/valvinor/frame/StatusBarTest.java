/*
 * Checks the main window's status labels: the size label shows the drawing area's size, and the
 * position label follows mouse events sent to the drawing area and reports when the pointer
 * leaves.
 */
package net.valvinor.frame;

import static java.awt.event.MouseEvent.MOUSE_EXITED;
import static java.awt.event.MouseEvent.MOUSE_MOVED;
import static net.valvinor.TestWindows.mouse;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.valvinor.TestWindows;
import net.valvinor.sync.SyncGui;

class StatusBarTest
{
	/**
	 * A field initializer, so each test gets its own 300x200 window.
	 */
	private MainWindow window = TestWindows.open(300, 200);

	@AfterEach
	void dispose()
	{
		window.dispose();
	}

	/** The shown value of the first label of the given class in the window. */
	private String shown(Class<? extends AttributeLabel> type)
	{
		// Searches from the drawing area's window on the GUI thread, reading child 1 of the label
		// as the JLabel that holds the value, with surrounding spaces trimmed.
		return SyncGui.invokeAndWait(() -> {
			AttributeLabel label = TestWindows.find(SwingUtilities.getWindowAncestor(window.getDrawableSubwindow()), type);
			return ((JLabel)label.getComponent(1)).getText().trim();
		});
	}

	@Test
	void sizeLabelShowsTheDrawingAreasSize()
	{
		assertEquals("300x200", shown(AttributeSizeLabel.class));
	}

	@Test
	void positionLabelFollowsThePointer()
	{
		// A move at (40, 50) shows as "40, 50"; the exit event then replaces the text with
		// "outside".
		mouse(window.getDrawableSubwindow(), MOUSE_MOVED, 40, 50);
		assertEquals("40, 50", shown(AttributeMousePositionLabel.class));
		mouse(window.getDrawableSubwindow(), MOUSE_EXITED, 40, 50);
		assertEquals("outside", shown(AttributeMousePositionLabel.class));
	}
}
