/*
 * Holds the fields of a login request body: the caller's username and password, plus the agent and
 * client token copied from the authentication object at construction time.
 */
package com.mojang.authlib.yggdrasil.request;

import com.mojang.authlib.Agent;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

public class AuthenticationRequest {
   /**
    * Starts true, because the length of a one-space string is nonzero, and no code here changes
    * it.
    */
   private boolean requestUser = " ".length() != 0;
   private Agent agent;
   private String username;
   private String clientToken;
   private String password;
   private static int[] intConstants;

   private static void initIntConstants() {
      (intConstants = new int[1])[0] = " ".length();
   }

   public AuthenticationRequest(YggdrasilUserAuthentication authentication, String username, String password) {
      super();
      this.agent = authentication.getAgent();
      this.username = username;
      // The client token comes from the shared authentication service, not from the caller's
      // arguments.
      this.clientToken = authentication.getAuthenticationService().getClientToken();
      this.password = password;
   }

   static {
      initIntConstants();
   }
}
