// Stand-in for the game's BlockPartRotation: the rotation of a model element.
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
