package net.valvinor.eventloop;

import net.valvinor.sync.SyncGui;

/**
 * The EventLoop is artificial main loop.
 */
public class EventLoop
{
    /** Internal MainActivity. */
    private MainActivity mainActivity = null;
    /** Instance of the class - singleton pattern. */
    private static EventLoop instance = null;

    private EventLoop()
    {
    }

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static EventLoop getInstance()
    {
        if (instance == null)
        {
            instance = new EventLoop();
        }
        return instance;
    }

    private class ShutDownHook implements Runnable
    {
        @Override
        public void run()
        {
        }
    }

    /**
     * Start event loop - call MainActivity onInit on the GUI thread and wait for it.
     */
    public void start(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;

        // Each call to start registers one more shutdown hook.
        Runtime.getRuntime().addShutdownHook( new Thread(new ShutDownHook()) );

        // Blocks the calling thread until onInit has returned on the GUI thread.
        SyncGui.invokeAndWait(new Runnable()
        {
            @Override
            public void run()
            {
                // This is the parameter, not the field; both hold the same object here.
                mainActivity.onInit();
            }
        });
    }

}
