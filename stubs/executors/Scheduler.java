// Stand-in for CameraX's SequentialExecutor (plain name executors.Scheduler): runs one command at
// a time, in order.
package executors;

import java.util.concurrent.Executor;

public class Scheduler implements Executor {
    @Override
    public synchronized void execute(Runnable command) {
        command.run();
    }
}
