package app.camera.core;

/** An event of a camera, handed to a ValueConsumer (DispatchTask 13). */
public class CameraEvent {
}
