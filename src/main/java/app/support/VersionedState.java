package app.support;

/** The store's data read at a version (DataStore's Data): value, its hash and the version. */
public final class VersionedState extends DataState {
    public final Object value;
    public final int hash;

    public VersionedState(Object value, int hash, int version) {
        super(version);
        this.value = value;
        this.hash = hash;
    }
}
