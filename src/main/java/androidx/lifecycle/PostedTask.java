package androidx.lifecycle;

/**
 * The app's kind-switch Runnable (R8 placed it in this package). Kind 6 invokes a Function0, 14
 * closes a surface output, 26 retries the recorder's encoder set-up unless cancelled.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object arg;

    public PostedTask(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                ((kotlin.jvm.functions.Function0) this.arg).invoke();
                return;
            case 14:
                ((androidx.camera.core.SurfaceOutput) this.arg).close();
                return;
            case 26: {
                androidx.camera.video.Recorder.SetupVideoTask task = (androidx.camera.video.Recorder.SetupVideoTask) ((app.capture.PluginHandler) this.arg).second;
                if (!task.cancelled) {
                    task.setupVideo();
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("PostedTask kind " + this.kind);
        }
    }
}
