package app.camera.core;

/** A request that the processor close output. */
public class OutputEvent {
    public final androidx.camera.core.SurfaceOutput output;

    public OutputEvent(androidx.camera.core.SurfaceOutput output) {
        this.output = output;
    }
}
