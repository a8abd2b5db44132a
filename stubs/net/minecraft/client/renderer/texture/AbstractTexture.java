// Stand-in for the game's AbstractTexture, with the shaders mod's texture set; texture names are handed out in order, nothing is uploaded.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;
import wellevia.client.MultiTexID;

public abstract class AbstractTexture implements ITextureObject {
    private static int nextTextureId = 1;
    protected int glTextureId = -1;
    private MultiTexID multiTex;

    @Override
    public int getGlTextureId() {
        if (this.glTextureId == -1) {
            this.glTextureId = nextTextureId++;
        }
        return this.glTextureId;
    }

    public MultiTexID getMultiTexID() {
        if (this.multiTex == null) {
            this.multiTex = new MultiTexID(this.getGlTextureId(), 0, 0);
        }
        return this.multiTex;
    }

    public abstract void loadTexture(IResourceManager resourceManager) throws IOException;
}
