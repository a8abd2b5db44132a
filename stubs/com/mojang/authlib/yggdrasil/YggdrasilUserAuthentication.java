// Stand-in for Mojang authlib's YggdrasilUserAuthentication: logs in at the auth server named by the system property garvira.authHost.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.HttpAuthenticationService;
import com.mojang.authlib.UserAuthentication;
import com.mojang.authlib.UserType;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.request.AuthenticationRequest;
import com.mojang.authlib.yggdrasil.response.RefreshResponse;

public class YggdrasilUserAuthentication implements UserAuthentication {
   /**
    * The library authenticates at a fixed public server; here the host comes from a system
    * property.
    */
   static final String AUTH_HOST = System.getProperty("garvira.authHost", "http://localhost:8080");
   private final YggdrasilAuthenticationService authenticationService;
   private final Agent agent;
   private String username;
   private String password;
   private GameProfile selectedProfile;
   private String authenticatedToken;
   private UserType userType;

   public YggdrasilUserAuthentication(YggdrasilAuthenticationService authenticationService, Agent agent) {
      this.authenticationService = authenticationService;
      this.agent = agent;
   }

   @Override
   public void logIn() throws AuthenticationException {
      // There is no check for a blank username or password; the library throws
      // InvalidCredentialsException before sending anything.
      AuthenticationRequest request = new AuthenticationRequest(this, this.username, this.password);
      RefreshResponse response = this.authenticationService.makeRequest(HttpAuthenticationService.constantURL(AUTH_HOST + "/authenticate"), request, RefreshResponse.class);
      this.selectedProfile = response.getSelectedProfile();
      this.authenticatedToken = response.getAccessToken();
      this.userType = response.getUser() != null ? UserType.MOJANG : UserType.LEGACY;
   }

   @Override
   public void logOut() {
      this.selectedProfile = null;
      this.authenticatedToken = null;
      this.userType = null;
   }

   @Override
   public void setUsername(String username) {
      this.username = username;
   }

   @Override
   public void setPassword(String password) {
      this.password = password;
   }

   @Override
   public GameProfile getSelectedProfile() {
      return this.selectedProfile;
   }

   @Override
   public String getAuthenticatedToken() {
      return this.authenticatedToken;
   }

   @Override
   public UserType getUserType() {
      return this.userType;
   }

   public Agent getAgent() {
      return this.agent;
   }

   public YggdrasilAuthenticationService getAuthenticationService() {
      return this.authenticationService;
   }
}
