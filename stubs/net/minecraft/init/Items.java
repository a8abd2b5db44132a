// Stand-in for the game's Items: the items the client names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item diamond_helmet = new Item("helmetDiamond", 363);
    public static final Item diamond_chestplate = new Item("chestplateDiamond", 528);
    public static final Item diamond_leggings = new Item("leggingsDiamond", 495);
    public static final Item diamond_boots = new Item("bootsDiamond", 429);
}
