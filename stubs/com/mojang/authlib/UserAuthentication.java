// Stand-in for Mojang authlib's UserAuthentication: a user's log-in, as the client's SessionChanger uses it.
package com.mojang.authlib;

import com.mojang.authlib.exceptions.AuthenticationException;

public interface UserAuthentication {
   void setUsername(String username);

   void setPassword(String password);

   void logIn() throws AuthenticationException;

   void logOut();

   GameProfile getSelectedProfile();

   String getAuthenticatedToken();

   UserType getUserType();
}
