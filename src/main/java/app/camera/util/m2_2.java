package app.camera.util;

/** The kind of a camera request (camera-pipe-integration's request type); b = the default. */
public enum m2_2 {
    a, b, c
}
