package app.support;

/** A read that failed but may be retried (DataStore's ReadException); any new state replaces it. */
public final class EmptyState extends DataState {
    public final Throwable readException;

    public EmptyState(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
