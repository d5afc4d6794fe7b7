/*
 * Tests the window's keyboard tracking by dispatching synthetic key events to the frame through
 * SyncGui. It then checks both the isKeyDown polling state and the MultiKeyEvents that a listener
 * collects into two queues. Each test gets a fresh 100 by 100 window in open and disposes it in
 * dispose.
 */
package net.valvinor.keyboard;

import static java.awt.event.KeyEvent.KEY_PRESSED;
import static java.awt.event.KeyEvent.KEY_RELEASED;
import static java.awt.event.KeyEvent.VK_A;
import static java.awt.event.KeyEvent.VK_LEFT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.valvinor.TestWindows;
import net.valvinor.frame.MainWindow;
import net.valvinor.sync.SyncGui;

class KeyboardTest
{
	private MainWindow window;
	private Window frame;
	/**
	 * Blocking queues let the assertions wait with a timeout for events, and let them drain or
	 * clear events that keep arriving while keys are held.
	 */
	private BlockingQueue<MultiKeyEvent> pressed = new LinkedBlockingQueue<MultiKeyEvent>();
	private BlockingQueue<MultiKeyEvent> released = new LinkedBlockingQueue<MultiKeyEvent>();

	@BeforeEach
	void open()
	{
		window = TestWindows.open(100, 100);
		// Key events are sent to the top-level window that holds the drawing area, not to the area
		// itself.
		frame = SwingUtilities.getWindowAncestor(window.getDrawableSubwindow());
		window.addMultiKeyListener(new MultiKeyListener()
		{
			public void onKeyPressed(MultiKeyEvent event)
			{
				pressed.add(event);
			}

			public void onKeyReleased(MultiKeyEvent event)
			{
				released.add(event);
			}
		});
	}

	@AfterEach
	void dispose()
	{
		window.dispose();
	}

	private void key(int id, int keyCode)
	{
		// The test asserts isKeyDown right after this returns, so the key state must already be
		// updated when the dispatch through SyncGui.invokeAndWait comes back.
		SyncGui.invokeAndWait(() -> frame.dispatchEvent(
				new KeyEvent(frame, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Waits for a pressed event that holds all the codes. */
	private void assertPressedEventHolds(int... keyCodes) throws InterruptedException
	{
		// One shared two-second deadline; each poll waits only for the time left until it, though
		// events already queued are still examined.
		long end = System.currentTimeMillis() + 2000;
		MultiKeyEvent event;
		while ((event = pressed.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null)
		{
			// Requiring equal length makes the match exact: for A and LEFT, an event holding A,
			// LEFT and a third key fails, and so does one holding only A.
			boolean all = event.getKeyCodes().length == keyCodes.length;
			for (int keyCode : keyCodes)
			{
				all &= event.contains(keyCode);
			}
			if (all)
			{
				return;
			}
		}
		throw new AssertionError("no pressed event with all held keys");
	}

	@Test
	void heldKeysAreSeenByIsKeyDownAndByMultiKeyListener() throws InterruptedException
	{
		key(KEY_PRESSED, VK_A);
		key(KEY_PRESSED, VK_LEFT);
		assertTrue(window.isKeyDown(VK_A));
		assertTrue(window.isKeyDown(VK_LEFT));
		// Older events, such as one holding only A from the first press, are skipped until one
		// holds both keys.
		assertPressedEventHolds(VK_A, VK_LEFT);

		key(KEY_RELEASED, VK_A);
		assertFalse(window.isKeyDown(VK_A));
		assertArrayEquals(new int[] { VK_A }, released.poll(2, TimeUnit.SECONDS).getKeyCodes());
		// Clearing drops pressed events queued while A was still held, so the next match must hold
		// LEFT alone.
		pressed.clear();
		assertPressedEventHolds(VK_LEFT);
	}

	@Test
	void lostFocusClearsTheHeldKeys() throws InterruptedException
	{
		key(KEY_PRESSED, VK_A);
		SyncGui.invokeAndWait(() -> {
			for (FocusListener listener : frame.getFocusListeners())
			{
				// The frame's own focus listeners are called directly with a synthetic FOCUS_LOST
				// rather than moving real focus.
				listener.focusLost(new FocusEvent(frame, FocusEvent.FOCUS_LOST));
			}
		});
		assertFalse(window.isKeyDown(VK_A));
		// The first sleep lets events already in flight arrive before the clear; the second gives
		// time for any further pressed event, which must not come now that no key is held.
		Thread.sleep(200);
		pressed.clear();
		Thread.sleep(200);
		assertTrue(pressed.isEmpty(), "pressed events stop");
	}
}
