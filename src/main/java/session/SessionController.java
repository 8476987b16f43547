package session;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the requests of a session in its owner's scope.
 */
public abstract class SessionController {
    public final Owner owner;

    protected SessionController(Owner owner) {
        this.owner = owner;
    }

    /** Starts the request again from the response. */
    public abstract void start(SessionResponse response, PendingRequest request);

    /** What the session belongs to: scope runs its work. */
    public static final class Owner {
        public final CoroutineScope scope;

        public Owner(CoroutineScope scope) {
            this.scope = scope;
        }
    }
}
