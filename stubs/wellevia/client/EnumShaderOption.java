// Stand-in for the shaders mod's EnumShaderOption: the options of the shaders screen, each with its translation key.
package wellevia.client;

public enum EnumShaderOption {
    ANTIALIASING,
    NORMAL_MAP,
    SPECULAR_MAP,
    RENDER_RES_MUL,
    SHADOW_RES_MUL,
    HAND_DEPTH_MUL,
    CLOUD_SHADOW,
    OLD_HAND_LIGHT,
    OLD_LIGHTING,
    SHADER_PACK,
    TWEAK_BLOCK_DAMAGE,
    SHADOW_CLIP_FRUSTRUM,
    TEX_MIN_FIL_B,
    TEX_MIN_FIL_N,
    TEX_MIN_FIL_S,
    TEX_MAG_FIL_B,
    TEX_MAG_FIL_N,
    TEX_MAG_FIL_S;

    public String getResourceKey() {
        return "of.options.shaders." + this.name();
    }
}
