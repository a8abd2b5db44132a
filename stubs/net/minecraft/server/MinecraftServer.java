// Stand-in for the game's integrated server: whether it runs a single-player world.
package net.minecraft.server;

public class MinecraftServer {
    private static MinecraftServer mcServer;
    private final String serverOwner;

    public MinecraftServer(String owner) {
        this.serverOwner = owner;
        mcServer = this;
    }

    public static MinecraftServer getServer() {
        return mcServer;
    }

    public boolean isSinglePlayer() {
        return this.serverOwner != null;
    }
}
