package app.effect.dual;

/** A renderer with front and back camera input textures. */
public class DualTextureRenderer extends app.effect.TextureRenderer {
    public int frontTextureName;
    public int backTextureName;
}
