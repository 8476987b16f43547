package androidx.lifecycle;

/**
 * The app's kind-switch Runnable (R8 placed it in this package). Kind 6 invokes a Function0.
 * PluginHandler's kinds 14 and 26 are not written yet.
 */
public final class c0_2 implements Runnable {
    public final int kind;
    public final Object arg;

    public c0_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                ((kotlin.jvm.functions.Function0) this.arg).invoke();
                return;
            default:
                throw new UnsupportedOperationException("c0_2 kind " + this.kind);
        }
    }
}
