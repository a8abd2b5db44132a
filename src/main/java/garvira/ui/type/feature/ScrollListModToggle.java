/*
 * Builds a scrolling list with one row per registered HUD renderer that is a Feature. Each row is
 * a FeatureEntry tied to the parent screen, and the rows are sorted by FeatureEntry's own
 * ordering. getSize and getListEntry both read that single list, so row indices follow the sorted
 * order. Layout numbers come from a static table filled when the class loads, before any instance
 * is built.
 */
package garvira.ui.type.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.util.ResourceLocation;

import garvira.feature.Feature;
import garvira.feature.FeatureEntry;
import garvira.feature.HUDManager;

public class ScrollListModToggle extends GuiListExtended {
   
   private final List<FeatureEntry> entrys;
   private static int[] layoutInts;
   ResourceLocation icon;
   
   static {
      initLayoutInts();
   }
   
   @Override
   public IGuiListEntry getListEntry(final int index) {
      return this.entrys.get(index);
   }
   
   @Override
   protected int getSize() {
      return this.entrys.size();
   }
   
   private static void initLayoutInts() {
      layoutInts = new int[3];
      layoutInts["".length()] = 0x61 ^ 0x5e;
      layoutInts[" ".length()] = 0x27 ^ 0x45 ^ (0x77 ^ 0x35);
      layoutInts["  ".length()] = 0xff ^ 0x9d ^ (0x1a ^ 0x6c);
   }
   
   public ScrollListModToggle(final Minecraft mc, final GuiModToggle parentScreen) {
      // The arguments are width, height, top edge, bottom edge (parent height minus a margin) and
      // slot height. All are read from the parent screen once, at construction.
      super(mc, parentScreen.width, parentScreen.height, ScrollListModToggle.layoutInts["".length()], parentScreen.height - ScrollListModToggle.layoutInts[" ".length()], ScrollListModToggle.layoutInts["  ".length()]);
      this.entrys = new ArrayList<FeatureEntry>();
      // one entry for each registered renderer that is a feature
      for (final IRenderer render : HUDManager.getInstance().getRegisteredRenderers()) {
         // Renderers that are not a Feature get no row.
         if (render instanceof Feature) {
            this.entrys.add(new FeatureEntry(parentScreen, (Feature)render, this.icon));
         }
         "".length();
         if (((0x4B ^ 0x2B) | (0x4B ^ 0x60) | (0x7E ^ 0x28)) == 0x0) {
            throw null;
         }
      }
      // Sorting uses FeatureEntry's compareTo, so index 0 in getListEntry is the first entry in
      // that order.
      Collections.sort(this.entrys);
   }
   
   private static boolean isNonZero(final int value) {
      return value != 0;
   }
}
