/*
 * Builds a baked full-block cube model whose every face uses one texture sprite and one tint
 * index. Each facing gets a single quad from makeBakedQuad, stored in its own per-face list, while
 * the general quad list stays empty. The static initializer fills an integer table first and then
 * a one-entry string table, and both tables are read by the model-building and decryption code.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils {
   public static IBakedModel makeModelCube(String spriteName, int tintIndex) {
      // Resolves the sprite by name in the block texture atlas and delegates to the sprite
      // overload; what an unknown name yields is up to the atlas lookup.
      return makeModelCube(Config.getMinecraft().getTextureMapBlocks().getAtlasSprite(spriteName), tintIndex);
   }

   public static IBakedModel makeModelCube(TextureAtlasSprite sprite, int tintIndex) {
      List generalQuads = new ArrayList();
      EnumFacing[] facings = EnumFacing.values();
      // Gets one list per facing in EnumFacing.values() order, each holding exactly one quad.
      List faceQuads = new ArrayList(facings.length);

      for (int i = intConstants[0]; isLessThan(i, facings.length); ++i) {
         EnumFacing enumfacing = facings[i];
         List quads = new ArrayList();
         quads.add(makeBakedQuad(enumfacing, sprite, tintIndex));
         faceQuads.add(quads);
      }

      // Both flags evaluate to true (1 != 0), so the model reports ambient occlusion and gui3d.
      return new SimpleBakedModel(generalQuads, faceQuads, intConstants[1] != 0, intConstants[1] != 0, sprite, ItemCameraTransforms.DEFAULT);
   }

   private static BakedQuad makeBakedQuad(EnumFacing facing, TextureAtlasSprite sprite, int tintIndex) {
      Vector3f posFrom = new Vector3f(0.0F, 0.0F, 0.0F);
      // Together with posFrom this spans the whole block in model units, 0 to 16 on each axis.
      Vector3f posTo = new Vector3f(16.0F, 16.0F, 16.0F);
      // Four UV slots filled as 0, 0, 16, 16, covering the full sprite with rotation 0.
      float[] uvs = new float[intConstants[2]];
      uvs[intConstants[0]] = 0.0F;
      uvs[intConstants[1]] = 0.0F;
      uvs[intConstants[3]] = 16.0F;
      uvs[intConstants[4]] = 16.0F;
      BlockFaceUV blockfaceuv = new BlockFaceUV(uvs, intConstants[0]);
      // The face culls against its own facing, and its texture name is the first string-table
      // entry followed by the facing name.
      BlockPartFace blockpartface = new BlockPartFace(facing, tintIndex, stringConstants[intConstants[0]] + facing.getName(), blockfaceuv);
      ModelRotation modelrotation = ModelRotation.X0_Y0;
      BlockPartRotation blockpartrotation = null;
      // uvLocked comes out false (0 != 0) and shade true (1 != 0), with no part rotation.
      boolean uvLocked = intConstants[0] != 0;
      boolean shade = intConstants[1] != 0;
      return new FaceBakery().makeBakedQuad(posFrom, posTo, blockpartface, sprite, facing, modelrotation, blockpartrotation, uvLocked, shade);
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static String decryptString(String encoded, String password) {
      try {
         MessageDigest messagedigest = MessageDigest.getInstance("MD5");
         byte[] digest = messagedigest.digest(password.getBytes(StandardCharsets.UTF_8));
         // Keeps the first 8 of the 16 MD5 bytes, the key length DES requires.
         SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(digest, intConstants[5]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(intConstants[3], secretkeyspec);
         byte[] encrypted = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
         byte[] decrypted = cipher.doFinal(encrypted);
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   // Encrypted string pool, decrypted at class initialization
   private static void initStringConstants() {
      // The table is sized 1 from intConstants, so intConstants must already be filled.
      stringConstants = new String[intConstants[1]];
      stringConstants[intConstants[0]] = decryptString("vqa/sgJaLsY=", "xCMKf");
   }

   private static void initIntConstants() {
      intConstants = new int[6];
      intConstants[0] = 0;
      intConstants[1] = 1;
      intConstants[2] = 4;
      intConstants[3] = 2;
      intConstants[4] = 3;
      intConstants[5] = 8;
   }

   private static int[] intConstants;
   private static String[] stringConstants;

   static {
      // Must run before initStringConstants, because that method and decryptString index
      // intConstants, which stays null until this call.
      initIntConstants();
      initStringConstants();
   }
}
