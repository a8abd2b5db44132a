/*
 * Narrows the base session service to the HTTP authentication service: only that subtype can reach
 * the base constructor, so the getter's downcast holds for every instance built here.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.HttpAuthenticationService;

public abstract class HttpMinecraftSessionService extends BaseMinecraftSessionService {
   protected HttpMinecraftSessionService(HttpAuthenticationService authenticationService) {
      super(authenticationService);
   }

   @Override
   public HttpAuthenticationService getAuthenticationService() {
      return (HttpAuthenticationService)super.getAuthenticationService();
   }
}
