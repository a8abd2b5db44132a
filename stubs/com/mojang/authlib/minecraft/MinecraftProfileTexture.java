// Stand-in for Mojang authlib's MinecraftProfileTexture: one texture (its URL) of a textures payload, by Type.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
   private String url;

   public String getUrl() {
      return this.url;
   }

   public enum Type {
      SKIN,
      CAPE
   }
}
