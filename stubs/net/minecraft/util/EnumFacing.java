// Stand-in for the game's EnumFacing: the six directions with their names.
package net.minecraft.util;

public enum EnumFacing {
    DOWN("down"),
    UP("up"),
    NORTH("north"),
    SOUTH("south"),
    WEST("west"),
    EAST("east");

    private final String name;

    EnumFacing(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
