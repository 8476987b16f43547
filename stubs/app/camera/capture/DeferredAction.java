package app.camera.capture;

/** Kind-switch consumer. Kind 6: a processor's input transformation-info listener, which only picks the GL input format (not rebuilt). */
public class DeferredAction implements app.function.ValueConsumer {
    public DeferredAction(int kind, Object first, Object second) {
    }

    @Override
    public void accept(Object value) {
    }
}
