/*
 * Builds a token refresh request from an authentication object's client and access tokens,
 * optionally naming a profile to select. requestUser starts true, since a one-space string has
 * nonzero length.
 */
package com.mojang.authlib.yggdrasil.request;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

public class RefreshRequest {
   private String clientToken;
   private String accessToken;
   private GameProfile selectedProfile;
   private boolean requestUser = " ".length() != 0;
   private static int[] intConstants;

   public RefreshRequest(YggdrasilUserAuthentication authentication) {
      // Delegates with a null profile, so the request names no selected profile.
      this(authentication, null);
   }

   public RefreshRequest(YggdrasilUserAuthentication authentication, GameProfile profile) {
      super();
      this.clientToken = authentication.getAuthenticationService().getClientToken();
      // The access token is read once here; later changes on the authentication object are not
      // reflected.
      this.accessToken = authentication.getAuthenticatedToken();
      this.selectedProfile = profile;
   }

   private static void initIntConstants() {
      (intConstants = new int[1])[0] = " ".length();
   }

   static {
      initIntConstants();
   }
}
