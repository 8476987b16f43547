package app.camera.core;

/** The tags a capture carries. */
public class TagBundle {
}
