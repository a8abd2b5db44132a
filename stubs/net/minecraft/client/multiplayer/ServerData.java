// Stand-in for the game's ServerData: a server entry with its name, address and last ping.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String serverName;
    public String serverIP;
    public long pingToServer;
    private final boolean lanServer;

    public ServerData(String name, String ip, boolean isLan) {
        this.serverName = name;
        this.serverIP = ip;
        this.lanServer = isLan;
    }
}
