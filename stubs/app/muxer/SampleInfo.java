// Stand-in for a media3-style muxer's sample info (renamed app.muxer.SampleInfo): flags 1 = key
// frame, 4 = end of stream.
package app.muxer;

public final class SampleInfo {
    public final long presentationTimeUs;
    public final int size;
    public final int flags;

    public SampleInfo(long presentationTimeUs, int size, int flags) {
        this.presentationTimeUs = presentationTimeUs;
        this.size = size;
        this.flags = flags;
    }
}
