// Stand-in for CameraX's camera2 quirk of that name: a device quirk, looked up by its class.
package androidx.camera.camera2.compat.quirk;

public final class TextureViewIsClosedQuirk {
}
