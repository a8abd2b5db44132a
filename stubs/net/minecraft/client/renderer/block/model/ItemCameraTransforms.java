// Stand-in for the game's ItemCameraTransforms: how a model is held and shown.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();
}
