// Stand-in for AndroidX core's handler executor (plain name executors.CallbackExecutor): posts each
// command to its handler.
package executors;

public class CallbackExecutor implements java.util.concurrent.Executor {
    private final android.os.Handler handler;

    public CallbackExecutor(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
