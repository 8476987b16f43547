package app.support;

/**
 * A state of the store, with the version of the data it describes.
 */
public abstract class DataState {
    public final int version;

    public DataState(int version) {
        this.version = version;
    }
}
