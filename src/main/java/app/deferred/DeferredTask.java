package app.deferred;

/** Work running as a coroutine job. */
public class DeferredTask {
    public kotlinx.coroutines.Job job;
}
