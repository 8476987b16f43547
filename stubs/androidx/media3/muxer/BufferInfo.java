// Stand-in for Media3's muxer BufferInfo: flags 1 = key frame, 4 = end of stream.
package androidx.media3.muxer;

public final class BufferInfo {
    public final long presentationTimeUs;
    public final int size;
    public final int flags;

    public BufferInfo(long presentationTimeUs, int size, int flags) {
        this.presentationTimeUs = presentationTimeUs;
        this.size = size;
        this.flags = flags;
    }
}
