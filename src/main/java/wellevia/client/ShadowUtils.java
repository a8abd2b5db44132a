/*
 * Chooses which render chunks to walk for the shadow pass. When a shadow distance is set and is
 * short enough for the view distance, it builds a straight path of chunks through the player along
 * the light direction. Otherwise it returns every chunk in the frustum.
 */
package wellevia.client;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class ShadowUtils {
   /**
    * Holds the chunk margin (1), the block width of a chunk (16) and the shift that turns block
    * coordinates into chunk coordinates (4).
    */
   private static int[] chunkSettings = new int[3];

   static {
      chunkSettings[0] = 1;
      chunkSettings[1] = 16;
      chunkSettings[2] = 4;
   }

   public static Iterator<RenderChunk> makeShadowChunkIterator(WorldClient world, double partialTicks, Entity entity, int viewDistance, ViewFrustum viewFrustum) {
      float shadowDistance = Shaders.getShadowRenderDistance();
      // The shadow distance must lie strictly between 0 and (viewDistance - 1) * 16 blocks; with a
      // view distance of 8 that bound is 112. A NaN distance fails the first test and falls back
      // to all chunks.
      if(isPositive(compareFloatsReversed(shadowDistance, 0.0F)) && isNegative(compareFloats(shadowDistance, (float)((viewDistance - chunkSettings[0]) * chunkSettings[1])))) {
         // A shadow distance of 80 gives ceil(5.0) + 1 = 6 chunks.
         int chunkRadius = MathHelper.ceiling_float_int(shadowDistance / 16.0F) + chunkSettings[0];
         float celestialAngle = world.getCelestialAngleRadians((float)partialTicks);
         // Converts the path rotation from degrees to radians.
         float sunPathRad = Shaders.sunPathRotation * 0.017453292F;
         float adjustedAngle;
         // between 90 and 270 degrees the light comes from the opposite side
         if(isPositive(compareFloatsReversed(celestialAngle, 1.5707964F)) && isNegative(compareFloats(celestialAngle, 4.712389F))) {
            adjustedAngle = celestialAngle + 3.1415927F;
         } else {
            adjustedAngle = celestialAngle;
         }

         float sunAngle = adjustedAngle;
         float dirX = -MathHelper.sin(sunAngle);
         float dirY = MathHelper.cos(sunAngle) * MathHelper.cos(sunPathRad);
         float dirZ = -MathHelper.cos(sunAngle) * MathHelper.sin(sunPathRad);
         // Shifting by 4 divides the floored block position by 16 and rounds toward negative
         // infinity, so block x -1 becomes chunk -1.
         BlockPos playerPos = new BlockPos(MathHelper.floor_double(entity.posX) >> chunkSettings[2], MathHelper.floor_double(entity.posY) >> chunkSettings[2], MathHelper.floor_double(entity.posZ) >> chunkSettings[2]);
         // The path starts chunkRadius chunks behind the player, against the light direction, and
         // ends viewDistance chunks ahead along it.
         BlockPos startPos = playerPos.add((double)(-dirX * (float)chunkRadius), (double)(-dirY * (float)chunkRadius), (double)(-dirZ * (float)chunkRadius));
         BlockPos endPos = playerPos.add((double)(dirX * (float)viewDistance), (double)(dirY * (float)viewDistance), (double)(dirZ * (float)viewDistance));
         return new IteratorRenderChunks(viewFrustum, startPos, endPos, chunkRadius, chunkRadius);
      } else {
         // The fallback walks the frustum's whole chunk array in its stored order.
         return Arrays.asList(viewFrustum.renderChunks).iterator();
      }
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static int compareFloats(float first, float second) {
      // With NaN in either argument both tests fail, so this returns 1.
      return first < second?-1:(first == second?0:1);
   }

   private static int compareFloatsReversed(float first, float second) {
      // With NaN this returns -1, the opposite of compareFloats, so a NaN value fails both range
      // checks above.
      return first > second?1:(first == second?0:-1);
   }
}
