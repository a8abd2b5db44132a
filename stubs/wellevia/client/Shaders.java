// Stand-in for the shaders mod's Shaders: the configuration the shader options show and the shadow pass reads.
package wellevia.client;

public class Shaders {
    public static int configAntialiasingLevel = 0;
    public static boolean configNormalMap = true;
    public static boolean configSpecularMap = true;
    public static boolean configCloudShadow = true;
    public static boolean configShadowClipFrustrum = true;
    public static boolean configTweakBlockDamage = false;
    public static float configRenderResMul = 1.0F;
    public static float configShadowResMul = 1.0F;
    public static float configHandDepthMul = 0.125F;
    public static float sunPathRotation = 0.0F;
    public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "Old Hand Light", 0);
    public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "Old Lighting", 0);
    public static String currentShaderName = "OFF";
    /** Texture filters (0 nearest, 1 linear) of the base, normal and specular textures. */
    public static int[] configTexMinFil = new int[3];
    public static int[] configTexMagFil = new int[3];
    /** The shader pack's shadow distance in blocks; 0 or less means none. */
    public static float shadowRenderDistance = 0.0F;

    /** The value of an option that has no config field of its own on the shaders screen. */
    public static String getEnumShaderOption(EnumShaderOption option) {
        int texFil = option.ordinal() - EnumShaderOption.TEX_MIN_FIL_B.ordinal();
        if (texFil >= 0) {
            return Integer.toString(texFil < 3 ? configTexMinFil[texFil] : configTexMagFil[texFil - 3]);
        }
        return option == EnumShaderOption.SHADER_PACK ? currentShaderName : null;
    }

    public static float getShadowRenderDistance() {
        return shadowRenderDistance;
    }
}
