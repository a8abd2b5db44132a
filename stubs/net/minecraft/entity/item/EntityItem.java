// Stand-in for the game's EntityItem: a dropped item in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;

public class EntityItem extends Entity {
}
