// Stand-in for camera-pipe's SystemTimeSource, only passed on.
package androidx.camera.camera2.pipe.core;

public final class SystemTimeSource {
}
