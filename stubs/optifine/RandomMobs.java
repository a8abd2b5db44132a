// Stand-in for OptiFine's RandomMobs: where a resource pack keeps the alternative skins of a mob texture.
package optifine;

import net.minecraft.util.ResourceLocation;

public class RandomMobs {
    private static final String PREFIX_ENTITY = "textures/entity/";
    private static final String PREFIX_MCPATCHER = "mcpatcher/mob/";
    private static final String SUFFIX_PNG = ".png";

    /** textures/entity/x.png -> mcpatcher/mob/x.png; null for any other texture. */
    public static ResourceLocation getMcpatcherLocation(ResourceLocation loc) {
        String path = loc.getResourcePath();
        if (!path.startsWith(PREFIX_ENTITY)) {
            return null;
        }
        return new ResourceLocation(loc.getResourceDomain() + ":" + PREFIX_MCPATCHER + path.substring(PREFIX_ENTITY.length()));
    }

    /** x.png -> x<index>.png; null if the path is not a PNG. */
    public static ResourceLocation getLocationIndexed(ResourceLocation loc, int index) {
        String path = loc.getResourcePath();
        if (!path.endsWith(SUFFIX_PNG)) {
            return null;
        }
        return new ResourceLocation(loc.getResourceDomain() + ":" + path.substring(0, path.length() - SUFFIX_PNG.length()) + index + SUFFIX_PNG);
    }
}
