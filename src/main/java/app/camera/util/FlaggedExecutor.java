package app.camera.util;

/** An executor whose thread has executingFlag set while one of its commands runs (DispatchTask 18). */
public class FlaggedExecutor {
    public final ThreadLocal<Boolean> executingFlag = new ThreadLocal<>();
}
