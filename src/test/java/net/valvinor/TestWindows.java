package net.valvinor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.valvinor.frame.MainWindow;
import net.valvinor.mouse.MouseChangedEvent;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.sync.SyncGui;

/**
 * Helpers of the window tests: open a window, paint its drawing area, send it mouse events.
 */
public final class TestWindows
{
	private TestWindows()
	{
	}

	public static MainWindow open(int width, int height)
	{
		MainWindow window = new MainWindow("test", width, height);
		window.setVisible(true);
		return window;
	}

	/** Paints the component into a new image, as Swing would paint it on the screen. */
	public static BufferedImage paint(final Component component)
	{
		final BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				component.paint(image.getGraphics());
			}
		});
		return image;
	}

	public static BufferedImage paint(MainWindow window)
	{
		return paint(window.getDrawableSubwindow());
	}

	public static Color pixel(BufferedImage image, int x, int y)
	{
		return new Color(image.getRGB(x, y), true);
	}

	/** The first component of the given type in the container's tree, or null. */
	public static <T> T find(Container container, Class<T> type)
	{
		for (Component component : container.getComponents())
		{
			T found = type.isInstance(component) ? type.cast(component)
					: component instanceof Container ? find((Container)component, type) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	/** Dispatches a mouse event of the given id at (x, y) to the component on the GUI thread. */
	public static void mouse(final Component component, final int id, final int x, final int y, final int button)
	{
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				long when = System.currentTimeMillis();
				int modifiers = id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
				MouseEvent event = id == MouseEvent.MOUSE_WHEEL
						? new MouseWheelEvent(component, id, when, 0, x, y, 0, false,
								MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 2)
						: new MouseEvent(component, id, when, modifiers, x, y, 1, false, button);
				component.dispatchEvent(event);
			}
		});
	}

	public static void mouse(Component component, int id, int x, int y)
	{
		mouse(component, id, x, y, MouseEvent.NOBUTTON);
	}

	/** Sends the press, release and click of the left button at (x, y). */
	public static void click(Component component, int x, int y)
	{
		mouse(component, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1);
		mouse(component, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON1);
		mouse(component, MouseEvent.MOUSE_CLICKED, x, y, MouseEvent.BUTTON1);
	}

	/** Records each event it gets as "TYPE x,y", and the events themselves. */
	public static class Recorder implements MouseChangedListener
	{
		public final List<String> seen = new ArrayList<String>();
		public final List<MouseChangedEvent> events = new ArrayList<MouseChangedEvent>();

		private void record(MouseChangedEvent event)
		{
			seen.add(event.getType() + " " + Math.round(event.getX()) + "," + Math.round(event.getY()));
			events.add(event);
		}

		public void onMouseClicked(MouseChangedEvent event)
		{
			record(event);
		}

		public void onMousePressed(MouseChangedEvent event)
		{
			record(event);
		}

		public void onMouseReleased(MouseChangedEvent event)
		{
			record(event);
		}

		public void onMouseEntered(MouseChangedEvent event)
		{
			record(event);
		}

		public void onMouseExited(MouseChangedEvent event)
		{
			record(event);
		}

		public void onMouseDragged(MouseChangedEvent event)
		{
			record(event);
		}

		public void onMouseMoved(MouseChangedEvent event)
		{
			record(event);
		}

		public void onMouseWheelMoved(MouseChangedEvent event)
		{
			record(event);
		}
	}
}
