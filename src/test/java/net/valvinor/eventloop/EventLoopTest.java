/*
 * Checks that EventLoop.start runs onInit on the GUI thread and has finished it by the time start
 * returns, since the flag is read right after the call.
 */
package net.valvinor.eventloop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class EventLoopTest
{
	@Test
	void startRunsOnInitOnTheGuiThreadAndReturnsAfterIt()
	{
		boolean[] onGuiThread = new boolean[1];
		EventLoop.getInstance().start(new MainActivity()
		{
			public void onInit()
			{
				onGuiThread[0] = SwingUtilities.isEventDispatchThread();
			}
		});
		assertTrue(onGuiThread[0]);
	}
}
