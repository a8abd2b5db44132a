/*
 * Builds two lookup tables that turn the ordinal of an enum constant into a case number counting
 * up from 1. One table covers the four block render layers and the other covers eighteen shader
 * options. A static initializer fills both tables once, when the class is first loaded, and takes
 * every number from mapIndices, so mapIndices must be filled before any table entry is written.
 * Any ordinal that is never assigned keeps the default 0, which matches no case number.
 */
package wellevia.client;

import net.minecraft.util.EnumWorldBlockLayer;

class Shaders$1 {
   /**
    * Sized by the layer count at run time, so any layer not listed below still has a slot and maps
    * to 0.
    */
   static final int[] $SwitchMap$net$minecraft$util$EnumWorldBlockLayer = new int[EnumWorldBlockLayer.values().length];
   /**
    * Assigned only inside the static block, after mapIndices has been filled.
    */
   static final int[] $SwitchMap$wellevia$client$EnumShaderOption;
   /**
    * Index i holds i + 1. Both tables read from it, so SOLID and ANTIALIASING both get 1 without
    * conflict because they sit in separate arrays.
    */
   private static int[] mapIndices;

   private static void initMapIndices() {
      // Eighteen slots match the longer option table; the layer table reads only the first four.
      mapIndices = new int[18];
      mapIndices[0] = 1;
      mapIndices[1] = 2;
      mapIndices[2] = 3;
      mapIndices[3] = 4;
      mapIndices[4] = 5;
      mapIndices[5] = 6;
      mapIndices[6] = 7;
      mapIndices[7] = 8;
      mapIndices[8] = 9;
      mapIndices[9] = 10;
      mapIndices[10] = 11;
      mapIndices[11] = 12;
      mapIndices[12] = 13;
      mapIndices[13] = 14;
      mapIndices[14] = 15;
      mapIndices[15] = 16;
      mapIndices[16] = 17;
      mapIndices[17] = 18;
   }

   static {
      // Must run first, because every assignment below reads mapIndices and would throw a
      // NullPointerException while it is still null.
      initMapIndices();

      try {
         // Each entry has its own try block. If a constant is missing from the enum at run time,
         // the NoSuchFieldError is swallowed, that slot stays 0, and the remaining entries are
         // still filled.
         $SwitchMap$net$minecraft$util$EnumWorldBlockLayer[EnumWorldBlockLayer.SOLID.ordinal()] = mapIndices[0];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$net$minecraft$util$EnumWorldBlockLayer[EnumWorldBlockLayer.CUTOUT.ordinal()] = mapIndices[1];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$net$minecraft$util$EnumWorldBlockLayer[EnumWorldBlockLayer.CUTOUT_MIPPED.ordinal()] = mapIndices[2];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$net$minecraft$util$EnumWorldBlockLayer[EnumWorldBlockLayer.TRANSLUCENT.ordinal()] = mapIndices[3];
      } catch (NoSuchFieldError ignored) {
      }

      // Created after the layer entries and sized by the option count, so eighteen constants give
      // slots 0 to 17.
      $SwitchMap$wellevia$client$EnumShaderOption = new int[EnumShaderOption.values().length];

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.ANTIALIASING.ordinal()] = mapIndices[0];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.NORMAL_MAP.ordinal()] = mapIndices[1];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.SPECULAR_MAP.ordinal()] = mapIndices[2];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.RENDER_RES_MUL.ordinal()] = mapIndices[3];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.SHADOW_RES_MUL.ordinal()] = mapIndices[4];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.HAND_DEPTH_MUL.ordinal()] = mapIndices[5];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.CLOUD_SHADOW.ordinal()] = mapIndices[6];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.OLD_HAND_LIGHT.ordinal()] = mapIndices[7];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.OLD_LIGHTING.ordinal()] = mapIndices[8];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.SHADER_PACK.ordinal()] = mapIndices[9];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.TWEAK_BLOCK_DAMAGE.ordinal()] = mapIndices[10];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.SHADOW_CLIP_FRUSTRUM.ordinal()] = mapIndices[11];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.TEX_MIN_FIL_B.ordinal()] = mapIndices[12];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.TEX_MIN_FIL_N.ordinal()] = mapIndices[13];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.TEX_MIN_FIL_S.ordinal()] = mapIndices[14];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.TEX_MAG_FIL_B.ordinal()] = mapIndices[15];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.TEX_MAG_FIL_N.ordinal()] = mapIndices[16];
      } catch (NoSuchFieldError ignored) {
      }

      try {
         // The last option takes mapIndices[17], which is 18, the highest case number.
         $SwitchMap$wellevia$client$EnumShaderOption[EnumShaderOption.TEX_MAG_FIL_S.ordinal()] = mapIndices[17];
      } catch (NoSuchFieldError ignored) {
      }

   }
}
