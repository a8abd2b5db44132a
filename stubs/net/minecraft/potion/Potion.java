// Stand-in for the game's Potion: a potion type with its id, name key and status icon, and the registry by id.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] potionTypes = new Potion[32];
    public static final Potion blindness = new Potion(15, "potion.blindness", 5 + 8);
    public final int id;
    private final String name;
    private final int statusIconIndex;

    protected Potion(int potionID, String name, int statusIconIndex) {
        this.id = potionID;
        this.name = name;
        this.statusIconIndex = statusIconIndex;
        potionTypes[potionID] = this;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasStatusIcon() {
        return this.statusIconIndex >= 0;
    }

    public int getStatusIconIndex() {
        return this.statusIconIndex;
    }

    /** Minutes and seconds left, as m:ss, from the effect's duration in ticks. */
    public static String getDurationString(PotionEffect effect) {
        int seconds = effect.getDuration() / 20;
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }
}
