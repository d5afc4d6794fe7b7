package net.valvinor.sync;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Runs tasks on the GUI thread and waits for them.
 * A call made on the GUI thread runs the task at once, so the calls may nest.
 */
public class SyncGui
{
	private SyncGui()
	{
	}
	
	/**
	 * Runs the task on the GUI thread and waits for it.
	 * An unchecked exception of the task is thrown to the caller as it is.
	 * @param task task to run
	 */
	public static void invokeAndWait(Runnable task)
	{
		if (SwingUtilities.isEventDispatchThread())
		{
			task.run();
			return;
		}
		try
		{
			SwingUtilities.invokeAndWait(task);
		}
		catch (InvocationTargetException e)
		{
			// A Runnable throws nothing checked, so the cause is a RuntimeException or an Error.
			if (e.getCause() instanceof Error)
			{
				throw (Error)e.getCause();
			}
			throw (RuntimeException)e.getCause();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Runs the task on the GUI thread, waits for it and returns its result.
	 * @param task task to run
	 * @return result of the task
	 */
	public static <T> T invokeAndWait(final RunAndReturnResult<T> task)
	{
		final Object[] result = new Object[1];
		invokeAndWait(new Runnable()
		{
			public void run()
			{
				result[0] = task.runAndReturnResult();
			}
		});
		@SuppressWarnings("unchecked")
		T value = (T)result[0];
		return value;
	}
}
