/*
 * Captures the current access token and the service's client token from an authentication object,
 * so both values travel together in one request.
 */
package com.mojang.authlib.yggdrasil.request;

import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

public class InvalidateRequest {
   private String accessToken;
   private String clientToken;

   public InvalidateRequest(YggdrasilUserAuthentication authentication) {
      super();
      this.accessToken = authentication.getAuthenticatedToken();
      this.clientToken = authentication.getAuthenticationService().getClientToken();
   }
}
