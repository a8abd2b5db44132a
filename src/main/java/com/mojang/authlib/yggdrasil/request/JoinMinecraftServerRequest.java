/*
 * Mutable holder for an access token, a selected profile UUID and a server id, set directly
 * through its public fields.
 */
package com.mojang.authlib.yggdrasil.request;

import java.util.UUID;

public class JoinMinecraftServerRequest {
   public String accessToken;
   public UUID selectedProfile;
   public String serverId;

   public JoinMinecraftServerRequest() {
      super();
   }
}
