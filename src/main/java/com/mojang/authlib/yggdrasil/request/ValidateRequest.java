/*
 * Copies the service's client token and the authentication object's current access token once, at
 * construction; later token changes are not reflected.
 */
package com.mojang.authlib.yggdrasil.request;

import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

public class ValidateRequest {
   private String clientToken;
   private String accessToken;

   public ValidateRequest(YggdrasilUserAuthentication authentication) {
      super();
      this.clientToken = authentication.getAuthenticationService().getClientToken();
      this.accessToken = authentication.getAuthenticatedToken();
   }
}
