// Stand-in for Media3's Muxer over Android's MediaMuxer: each sample goes to the MediaMuxer and its
// info is kept in written; MediaMuxer's failures become MuxerException.
package androidx.media3.muxer;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Muxer {
    public final MediaMuxer muxer;
    public final List<BufferInfo> written = new ArrayList<>();

    public Muxer(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    public void writeSampleData(int track, ByteBuffer data, BufferInfo info) throws MuxerException {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.set(data.position(), info.size, info.presentationTimeUs, info.flags);
        try {
            muxer.writeSampleData(track, data, bufferInfo);
        } catch (IllegalStateException | IllegalArgumentException e) {
            throw new MuxerException("Failed to write sample data", e);
        }
        written.add(info);
    }
}
