/*
 * Orders LWJGL display modes by width, then height, then bits per pixel, then refresh frequency,
 * each ascending; the first field that differs decides the sign, so sorting with it groups modes
 * by resolution.
 */
package optifine;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator {
   private static int[] zeroResult;

   @Override
   public int compare(Object first, Object second) {
      DisplayMode firstMode = (DisplayMode)first;
      DisplayMode secondMode = (DisplayMode)second;
      // Example: 1280x720 against 1920x1080 returns 1280 - 1920 = -640, so the narrower mode sorts
      // first and height is never checked.
      if (differs(firstMode.getWidth(), secondMode.getWidth())) {
         return firstMode.getWidth() - secondMode.getWidth();
      } else if (differs(firstMode.getHeight(), secondMode.getHeight())) {
         return firstMode.getHeight() - secondMode.getHeight();
      } else if (differs(firstMode.getBitsPerPixel(), secondMode.getBitsPerPixel())) {
         return firstMode.getBitsPerPixel() - secondMode.getBitsPerPixel();
      } else if (differs(firstMode.getFrequency(), secondMode.getFrequency())) {
         return firstMode.getFrequency() - secondMode.getFrequency();
      } else {
         // Reached only when all four fields match; the static block fills zeroResult before any
         // compare call can run.
         return zeroResult[0];
      }
   }

   private static void initZeroResult() {
      zeroResult = new int[1];
      // evaluates to 0
      zeroResult[0] = "  ".length() & ("  ".length() ^ -" ".length());
   }

   private static boolean differs(int a, int b) {
      return a != b;
   }

   static {
      initZeroResult();
   }
}
