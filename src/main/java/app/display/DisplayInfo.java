package app.display;

import android.os.Handler;

import java.util.concurrent.Executor;

/** The GL thread's executor: posts to its handler. */
public class DisplayInfo implements Executor {
    public final Handler handler;

    public DisplayInfo(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
