// Stand-in for CameraX's kind-switch consumer. Kind 6: a processor's input transformation-info listener, which only picks the GL input format (not rebuilt).
package app.camera.capture;

public class DeferredAction implements app.function.ValueConsumer {
    public DeferredAction(int kind, Object first, Object second) {
    }

    @Override
    public void accept(Object value) {
    }
}
