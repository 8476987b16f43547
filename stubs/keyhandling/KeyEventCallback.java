// Stand-in for Flutter's KeyboardManager.PerEventCallbackBuilder.Callback, merged with the
// responders' OnKeyEventHandledCallback (shrunk h0.s0_2): one responder's one-shot answer for one
// event, passed to the builder h2.a_2.
package keyhandling;

public class KeyEventCallback {
    public final h2.a_2 builder;
    private boolean called;

    public KeyEventCallback(h2.a_2 builder) {
        this.builder = builder;
    }

    public void onKeyEventHandled(boolean handled) {
        if (called) {
            throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
        }
        called = true;
        builder.a(handled);
    }
}
