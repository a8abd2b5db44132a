// Stand-in for Mojang authlib's LegacyUserAuthentication: there is no legacy log-in server here, so logIn() is refused and no one is ever logged in.
package com.mojang.authlib.legacy;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.UserAuthentication;
import com.mojang.authlib.UserType;

public class LegacyUserAuthentication implements UserAuthentication {
   protected LegacyUserAuthentication(LegacyAuthenticationService authenticationService) {
   }

   @Override
   public void logIn() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void logOut() {
   }

   @Override
   public void setUsername(String username) {
   }

   @Override
   public void setPassword(String password) {
   }

   @Override
   public GameProfile getSelectedProfile() {
      return null;
   }

   @Override
   public String getAuthenticatedToken() {
      return null;
   }

   @Override
   public UserType getUserType() {
      return null;
   }
}
