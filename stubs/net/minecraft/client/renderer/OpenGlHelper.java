// Stand-in for the game's OpenGlHelper: blending draws nothing; the CPU description comes from the JVM.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static void glBlendFunc(int sFactorRGB, int dFactorRGB, int sfactorAlpha, int dfactorAlpha) {
    }

    public static String func_183029_j() {
        return Runtime.getRuntime().availableProcessors() + "x " + System.getProperty("os.arch");
    }
}
