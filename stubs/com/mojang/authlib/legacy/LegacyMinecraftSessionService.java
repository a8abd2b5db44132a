// Stand-in for Mojang authlib's LegacyMinecraftSessionService: there is no legacy session server here, so every call is refused.
package com.mojang.authlib.legacy;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.HttpMinecraftSessionService;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

public class LegacyMinecraftSessionService extends HttpMinecraftSessionService {
   protected LegacyMinecraftSessionService(LegacyAuthenticationService authenticationService) {
      super(authenticationService);
   }

   @Override
   public void joinServer(GameProfile profile, String authenticationToken, String serverId) {
      throw new UnsupportedOperationException();
   }

   @Override
   public GameProfile hasJoinedServer(GameProfile user, String serverId) {
      throw new UnsupportedOperationException();
   }

   /**
    * The library returns the profile unchanged here; this stub throws
    * UnsupportedOperationException instead.
    */
   @Override
   public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
      throw new UnsupportedOperationException();
   }
}
