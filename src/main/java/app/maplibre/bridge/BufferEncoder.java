package app.maplibre.bridge;

/** An encoder whose output samples are written to the muxer of muxerState (OutputBufferWriter). */
public class BufferEncoder {
    public final app.media.MuxerState muxerState;

    public BufferEncoder(app.media.MuxerState muxerState) {
        this.muxerState = muxerState;
    }
}
