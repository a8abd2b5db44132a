// Stand-in for the game's ResourceLocation: a resource's domain and path.
package net.minecraft.util;

public class ResourceLocation {
    protected final String resourceDomain;
    protected final String resourcePath;

    public ResourceLocation(String resourceName) {
        int colon = resourceName.indexOf(':');
        // The game lowercases the domain, while this stub keeps its case.
        this.resourceDomain = colon > 0 ? resourceName.substring(0, colon) : "minecraft";
        this.resourcePath = colon >= 0 ? resourceName.substring(colon + 1) : resourceName;
    }

    public String getResourcePath() {
        return this.resourcePath;
    }

    public String getResourceDomain() {
        return this.resourceDomain;
    }

    @Override
    public String toString() {
        return this.resourceDomain + ":" + this.resourcePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && this.toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }
}
