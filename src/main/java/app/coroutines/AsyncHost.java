package app.coroutines;

/**
 * The host of a task that SuspendAction runs from a coroutine; runTask runs it on the calling
 * thread and returns when it is done.
 */
public class AsyncHost {
    private final Runnable task;

    public AsyncHost(Runnable task) {
        this.task = task;
    }

    public static void runTask(AsyncHost host) {
        host.task.run();
    }
}
