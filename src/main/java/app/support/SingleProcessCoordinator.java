package app.support;

/**
 * The coordinator of one DataStore file, named by its canonical path.
 */
public final class SingleProcessCoordinator {
    public final String path;

    public SingleProcessCoordinator(String path) {
        this.path = path;
    }
}
