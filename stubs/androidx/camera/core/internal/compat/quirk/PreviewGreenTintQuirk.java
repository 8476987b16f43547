// Stand-in for CameraX's core quirk of that name: a device quirk, looked up by its class.
package androidx.camera.core.internal.compat.quirk;

public final class PreviewGreenTintQuirk {
}
