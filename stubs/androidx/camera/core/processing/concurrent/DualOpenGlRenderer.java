// Stand-in for CameraX's DualOpenGlRenderer: front and back camera input textures.
package androidx.camera.core.processing.concurrent;

public class DualOpenGlRenderer extends androidx.camera.core.processing.OpenGlRenderer {
    public int frontTextureName;
    public int backTextureName;
}
