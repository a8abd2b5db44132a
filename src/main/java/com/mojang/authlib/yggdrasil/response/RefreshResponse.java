/*
 * Read-only result of a token refresh: new access and client tokens, the selected profile, all
 * available profiles and user data, along with the inherited error fields. Any field not filled in
 * stays null.
 */
package com.mojang.authlib.yggdrasil.response;

import com.mojang.authlib.GameProfile;

public class RefreshResponse extends Response {
   private String accessToken;
   private String clientToken;
   private GameProfile selectedProfile;
   private GameProfile[] availableProfiles;
   private User user;

   public RefreshResponse() {
      super();
   }

   public User getUser() {
      return this.user;
   }

   public GameProfile[] getAvailableProfiles() {
      return this.availableProfiles;
   }

   public GameProfile getSelectedProfile() {
      return this.selectedProfile;
   }

   public String getAccessToken() {
      return this.accessToken;
   }

   public String getClientToken() {
      return this.clientToken;
   }
}
