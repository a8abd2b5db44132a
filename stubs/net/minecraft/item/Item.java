// Stand-in for the game's Item: an item type with its name and maximum damage.
package net.minecraft.item;

public class Item {
    private final String unlocalizedName;
    private final int maxDamage;

    public Item(String unlocalizedName, int maxDamage) {
        this.unlocalizedName = unlocalizedName;
        this.maxDamage = maxDamage;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isDamageable() {
        return this.maxDamage > 0;
    }
}
