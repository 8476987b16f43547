package app.support;

/**
 * The coordinator of one DataStore file, named by its canonical path.
 */
public final class a1_2 {
    public final String path;

    public a1_2(String path) {
        this.path = path;
    }
}
