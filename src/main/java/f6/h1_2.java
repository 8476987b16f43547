package f6;

import app.task.DispatchTask;

/** Future resolver; kind 11 completes with a ComponentHolder Observable's value, read on the main thread (DispatchTask 9). */
public final class h1_2 implements l1.j_2 {
    final Object owner;

    public h1_2(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public Object u(l1.i_2 completer) {
        app.camera.util.x_2.G().execute(new DispatchTask(9, owner, completer));
        return owner + " [fetch]";
    }
}
