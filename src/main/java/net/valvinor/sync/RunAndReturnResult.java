package net.valvinor.sync;

/**
 * A task that runs on the GUI thread and hands back its result.
 * @see SyncGui#invokeAndWait(RunAndReturnResult)
 */
public interface RunAndReturnResult<T>
{
	T runAndReturnResult();
}
