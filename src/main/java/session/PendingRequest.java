package session;

import kotlinx.coroutines.CompletableDeferred;

/**
 * A request whose result callers wait for.
 */
public final class PendingRequest {
    public final CompletableDeferred result;

    public PendingRequest(CompletableDeferred result) {
        this.result = result;
    }
}
