package app.support;

/**
 * Holds the suspended state of StoreCore.runUpdate, keeping the channel alive across suspensions.
 */
public final class ChannelResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StoreCore owner;
    public Object result;
    public int resultFlags;
    public kotlinx.coroutines.CompletableDeferred<Object> channel;

    public ChannelResumeState(StoreCore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters the static StoreCore.runUpdate with null in place of the value argument.
        return StoreCore.runUpdate(this.owner, null, this);
    }
}
