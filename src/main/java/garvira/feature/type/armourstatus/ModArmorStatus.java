/*
 * Draws a draggable HUD panel showing the player's armor slots, each as an item icon with its
 * remaining durability beside it. Static setup fills an int table of layout and cipher values
 * first, then decrypts the feature name using that table, so the two initializers must run in that
 * order. render can paint a translucent black backdrop and then walks the live armor inventory.
 * renderDummy shows a fixed diamond set at the same slot indices. Both draw through
 * renderItemStack, which turns a slot index into a vertical offset.
 */
package garvira.feature.type.armourstatus;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import garvira.feature.FeatureDraggable;
import garvira.ui.util.RoundedRect;
import garvira.util.ScreenPosition;

public class ModArmorStatus extends FeatureDraggable {
   private static String[] lookupStrings;
   private ScreenPosition pos = ScreenPosition.fromRelativePosition(0.5D, 0.5D);
   private static int[] constants;

   static {
      initConstants();
      initLookupStrings();
   }

   private static void initLookupStrings() {
      // The table has one slot because constants[4] is 1, and index 0 is the only one written.
      lookupStrings = new String[constants[4]];
      lookupStrings[constants[0]] = decryptDes("CuCvxpIpdIPelAtsFIXv2A==", "MLsYt");
   }

   public ModArmorStatus() {
      // If decryption failed, decryptDes returned null and the name is null.
      this.name = lookupStrings[constants[0]];
   }

   @Override
   public int getWidth() {
      // 64 pixels fits four 16-pixel item rows stacked on top of each other.
      return constants[1];
   }

   @Override
   public int getHeight() {
      return constants[1];
   }

   @Override
   public void renderDummy(ScreenPosition pos) {
      // Each piece uses its live slot index, so the preview lines up with the live layout: the
      // helmet at index 3 lands at offset 0 and the boots at index 0 land at 48.
      this.renderItemStack(pos, constants[2], new ItemStack(Items.diamond_helmet));
      this.renderItemStack(pos, constants[3], new ItemStack(Items.diamond_chestplate));
      this.renderItemStack(pos, constants[4], new ItemStack(Items.diamond_leggings));
      this.renderItemStack(pos, constants[0], new ItemStack(Items.diamond_boots));
   }

   @Override
   public void render(ScreenPosition pos) {
      if (isNonZero(this.backgroundEnabled ? 1 : 0)) {
         if (isNonZero(this.rounded ? 1 : 0)) {
            // Rounded mode sets both paddings to 5 before drawing. The square branch keeps
            // whatever padding is already set.
            this.paddingX = constants[8];
            this.paddingY = constants[8];
            // Color (0, 0, 0, 150) is black at about 59% opacity.
            RoundedRect.drawRoundedRect(pos.getAbsoluteX() - this.paddingX, pos.getAbsoluteY() - this.paddingY, pos.getAbsoluteX() + this.getWidth() + this.paddingX, pos.getAbsoluteY() + this.getHeight() + this.paddingY, this.roundRadius, (new Color(constants[0], constants[0], constants[0], constants[9])).getRGB());
         } else {
            Gui.drawRect(pos.getAbsoluteX() - this.paddingX, pos.getAbsoluteY() - this.paddingY, pos.getAbsoluteX() + this.getWidth() + this.paddingX, pos.getAbsoluteY() + this.getHeight() + this.paddingY, (new Color(constants[0], constants[0], constants[0], constants[9])).getRGB());
         }
      }

      // Empty slots are passed along and skipped inside renderItemStack.
      for(int i = constants[0]; isLessThan(i, this.mc.thePlayer.inventory.armorInventory.length); ++i) {
         ItemStack stack = this.mc.thePlayer.inventory.armorInventory[i];
         this.renderItemStack(pos, i, stack);
      }

   }

   private void renderItemStack(ScreenPosition pos, int index, ItemStack stack) {
      // A null stack draws nothing and leaves its row blank.
      if (!isNull(stack)) {
         GL11.glPushMatrix();
         // Rows move up 16 pixels per index from a base of 48: index 0 gives 48, index 1 gives 32,
         // index 2 gives 16 and index 3 gives 0.
         int yOffset = constants[5] * index + constants[6];
         if (isNonZero(stack.getItem().isDamageable() ? 1 : 0)) {
            double percent = (stack.getMaxDamage() - stack.getItemDamage()) / stack.getMaxDamage() * 100.0D;
            // Only damageable items get a number. It shows remaining uses, max damage minus
            // current damage (for example 100 - 30 = 70), drawn 20 pixels right of the icon and 5
            // pixels down.
            if (isNonZero(this.textShadow ? 1 : 0)) {
               this.font.drawStringWithShadow(String.valueOf(stack.getMaxDamage() - stack.getItemDamage()), pos.getAbsoluteX() + constants[7], pos.getAbsoluteY() + yOffset + constants[8], this.col.getRGB());
            } else {
               this.font.drawString(String.valueOf(stack.getMaxDamage() - stack.getItemDamage()), pos.getAbsoluteX() + constants[7], pos.getAbsoluteY() + yOffset + constants[8], this.col.getRGB());
            }
         }

         // Item lighting is switched on just before the icon is drawn. The push/pop pair around
         // this block restores the matrix afterwards.
         RenderHelper.enableStandardItemLighting();
         this.mc.getRenderItem().renderItemAndEffectIntoGUI(stack, pos.getAbsoluteX(), pos.getAbsoluteY() + yOffset);
         GL11.glPopMatrix();
      }
   }

   private static void initConstants() {
      // Index 10 is 16 ^ 24 = 8, the DES key length in bytes. Index 3 (2) doubles as
      // Cipher.DECRYPT_MODE in decryptDes.
      constants = new int[11];
      constants[0] = 0;
      constants[1] = 64;
      constants[2] = 3;
      constants[3] = 2;
      constants[4] = 1;
      constants[5] = -16;
      constants[6] = 48;
      constants[7] = 20;
      constants[8] = 5;
      constants[9] = 150;
      constants[10] = 16 ^ 24;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   // Decrypts a Base64 DES string, keyed with the first bytes of the MD5 of the given key.
   private static String decryptDes(String encoded,
         String key) {
      try {
         // The digest is cut to constants[10] (8) bytes to fit the fixed DES key size. Any
         // failure, such as bad Base64 or bad padding, prints the trace and returns null.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
