package app.camera.core;

/** A request that the processor close output. */
public class OutputEvent {
    public final app.effect.OutputSurface output;

    public OutputEvent(app.effect.OutputSurface output) {
        this.output = output;
    }
}
