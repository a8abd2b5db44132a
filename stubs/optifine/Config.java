// Stand-in for OptiFine's Config: the static helpers the optifine package calls (the game and its settings, logging, clamping, text, release numbers, resource lookup on the classpath).
package optifine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class Config {
    public static String openGlVersion = null;
    public static String openGlVendor = null;
    private static String newRelease = null;

    public static Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    public static GameSettings getGameSettings() {
        return getMinecraft().gameSettings;
    }

    public static void log(String s) {
        // OptiFine's Config writes through its log4j logger, while this stub prints to standard
        // output.
        System.out.println("[OptiFine] " + s);
    }

    public static void dbg(String s) {
        System.out.println("[OptiFine] " + s);
    }

    public static void warn(String s) {
        System.err.println("[OptiFine] [WARN] " + s);
    }

    public static double limit(double val, double min, double max) {
        return val < min ? min : (val > max ? max : val);
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String[] tokenize(String str, String delim) {
        StringTokenizer tok = new StringTokenizer(str, delim);
        List<String> list = new ArrayList<String>();
        while (tok.hasMoreTokens()) {
            list.add(tok.nextToken());
        }
        return list.toArray(new String[list.size()]);
    }

    /** Compares two release names part by part, numbers by value and text by letters; greater than 0 when rel1 is newer. */
    public static int compareRelease(String rel1, String rel2) {
        String split = "(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)";
        String[] parts1 = rel1.split(split);
        String[] parts2 = rel2.split(split);
        for (int i = 0; i < parts1.length && i < parts2.length; ++i) {
            boolean numbers = Character.isDigit(parts1[i].charAt(0)) && Character.isDigit(parts2[i].charAt(0));
            int diff = numbers ? Long.compare(Long.parseLong(parts1[i]), Long.parseLong(parts2[i])) : parts1[i].compareTo(parts2[i]);
            if (diff != 0) {
                return diff;
            }
        }
        return parts1.length - parts2.length;
    }

    public static void setNewRelease(String newRelease) {
        Config.newRelease = newRelease;
    }

    public static boolean hasResource(ResourceLocation loc) {
        // OptiFine's Config asks the game's resource manager, so resource packs count, while this
        // stub looks only on the classpath.
        return Config.class.getResource("/assets/" + loc.getResourceDomain() + "/" + loc.getResourcePath()) != null;
    }
}
