package app.media;

import kotlin.coroutines.CoroutineContext;

/** The muxer an encoder's samples go to, and the context (owner) that must be active to write. */
public class MuxerState {
    public final CoroutineContext owner;
    public final androidx.media3.muxer.Muxer muxer;

    public MuxerState(CoroutineContext owner, androidx.media3.muxer.Muxer muxer) {
        this.owner = owner;
        this.muxer = muxer;
    }
}
