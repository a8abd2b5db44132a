// Stand-in for the game's EntityRenderer: the post-processing shader it may load for an entity's view.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;

public class EntityRenderer {
    private Entity shaderEntity;

    /** Loads the view shader of the given entity; null leaves no shader. */
    public void loadEntityShader(Entity entityIn) {
        this.shaderEntity = entityIn;
    }
}
