package app.camera.util;

/** The kind of a camera request (camera-pipe-integration's UseCaseCameraRequestControl.Type); b = the default. */
public enum RequestType {
    a, b, c
}
