/*
 * Read-only record of a textures payload: a timestamp, the owning profile's UUID and name, a
 * public flag, and textures keyed by texture type. Unlike the Response subclasses, it carries no
 * error fields.
 */
package com.mojang.authlib.yggdrasil.response;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;
import java.util.UUID;

public class MinecraftTexturesPayload {
   private long timestamp;
   private UUID profileId;
   private String profileName;
   private boolean isPublic;
   private Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures;

   public MinecraftTexturesPayload() {
      super();
   }

   public String getProfileName() {
      return this.profileName;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean isPublic() {
      return this.isPublic;
   }

   public UUID getProfileId() {
      return this.profileId;
   }

   public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures() {
      return this.textures;
   }
}
