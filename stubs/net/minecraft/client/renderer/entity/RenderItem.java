// Stand-in for the game's RenderItem: item rendering, which draws nothing here.
package net.minecraft.client.renderer.entity;

import net.minecraft.item.ItemStack;

public class RenderItem {
    public void renderItemAndEffectIntoGUI(ItemStack stack, int xPosition, int yPosition) {
    }
}
