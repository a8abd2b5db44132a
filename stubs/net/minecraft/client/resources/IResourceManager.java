// Stand-in for the game's IResourceManager: the source of resource packs' files.
package net.minecraft.client.resources;

public interface IResourceManager {
}
