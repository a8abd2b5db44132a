/*
 * Abstract base for session services that keeps the authentication service given to its
 * constructor in a final field and returns it through a public getter.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.AuthenticationService;

public abstract class BaseMinecraftSessionService implements MinecraftSessionService {
   private final AuthenticationService authenticationService;

   public AuthenticationService getAuthenticationService() {
      return this.authenticationService;
   }

   protected BaseMinecraftSessionService(AuthenticationService authenticationService) {
      this.authenticationService = authenticationService;
   }
}
