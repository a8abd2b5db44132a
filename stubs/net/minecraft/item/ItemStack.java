// Stand-in for the game's ItemStack: an item with its damage.
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    private int itemDamage;

    public ItemStack(Item itemIn) {
        this.item = itemIn;
    }

    public Item getItem() {
        return this.item;
    }

    public int getItemDamage() {
        return this.itemDamage;
    }

    public void setItemDamage(int meta) {
        this.itemDamage = meta;
    }

    public int getMaxDamage() {
        return this.item.getMaxDamage();
    }
}
