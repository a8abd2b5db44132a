// Stand-in for the game's InventoryPlayer: the four armour slots (boots first).
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] armorInventory = new ItemStack[4];
}
