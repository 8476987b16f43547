// Stand-in for CameraX's SurfaceProcessorNode (plain name processing.Holder): the node around a
// surface processor.
package processing;

public class Holder {
    public final app.effect.EffectProcessor processor;

    public Holder(app.effect.EffectProcessor processor) {
        this.processor = processor;
    }
}
