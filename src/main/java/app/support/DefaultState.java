package app.support;

/** The store's state before its first read (DataStore's UnInitialized). */
public final class DefaultState extends DataState {
    public static final DefaultState INSTANCE = new DefaultState();

    private DefaultState() {
        super(-1);
    }
}
