package net.valvinor.eventloop;

/**
 * The class represent all event that will be handle by EvenLoop.
 */
public interface MainActivity
{
    /**
     * Runs once per EventLoop.start call, on the GUI thread.
     */
    public abstract void onInit();
}
