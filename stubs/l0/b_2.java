// Stand-in for CameraX's DirectExecutor (shrunk name l0.b_2): runs each command at once on the
// caller's thread; a = the instance.
package l0;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    public static final b_2 a = new b_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
