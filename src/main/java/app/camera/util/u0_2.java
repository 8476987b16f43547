package app.camera.util;

/** The stream-config resolver that a camera graph config is built with; the session check only passes it on. */
public class u0_2 {
}
