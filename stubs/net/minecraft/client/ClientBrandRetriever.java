// Stand-in for the game's ClientBrandRetriever: the client's brand name.
package net.minecraft.client;

public class ClientBrandRetriever {
    public static String getClientModName() {
        return "vanilla";
    }
}
