package app.storage;

/** The outcome of a saved image. */
public class SaveResult {
}
