// Stand-in for CameraX's DualOpenGlRenderer: front and back camera input textures.
package app.effect.dual;

public class DualTextureRenderer extends app.effect.TextureRenderer {
    public int frontTextureName;
    public int backTextureName;
}
