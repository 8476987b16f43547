package app.media;

import kotlin.coroutines.CoroutineContext;

/** The muxer an encoder's samples go to, and the context (owner) that must be active to write. */
public class MuxerState {
    public final CoroutineContext owner;
    public final app.muxer.Muxer muxer;

    public MuxerState(CoroutineContext owner, app.muxer.Muxer muxer) {
        this.owner = owner;
        this.muxer = muxer;
    }
}
