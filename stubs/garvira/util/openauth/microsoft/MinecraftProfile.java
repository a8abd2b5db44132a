// Stand-in for the Microsoft sign-in library's game profile: the player's name and id.
package garvira.util.openauth.microsoft;

public class MinecraftProfile {
    private final String id;
    private final String name;

    public MinecraftProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
