// Stand-in for CameraX's SequentialExecutor: runs one command at a time, in order.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public class SequentialExecutor implements Executor {
    @Override
    public synchronized void execute(Runnable command) {
        command.run();
    }
}
