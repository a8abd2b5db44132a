// Stand-in for the game's I18n: formats a translation key with its arguments; with no language file loaded the key is its own text.
package net.minecraft.client.resources;

public class I18n {
    public static String format(String translateKey, Object... parameters) {
        return String.format(translateKey, parameters);
    }
}
