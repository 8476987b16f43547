// Stand-in for camera-pipe-integration's UseCaseThreads, only passed on.
package androidx.camera.camera2.pipe.integration.impl;

public final class UseCaseThreads {
}
