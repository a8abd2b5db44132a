/*
 * Declares the session operations over GameProfile. It covers filling profile properties, checking
 * a join by user and server id, joining with a token and server id, and reading textures keyed by
 * texture type. Two methods take a requireSecure flag.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import java.util.Map;

public interface MinecraftSessionService {
   GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);

   GameProfile hasJoinedServer(GameProfile user, String serverId) throws AuthenticationUnavailableException;

   void joinServer(GameProfile profile, String authenticationToken, String serverId) throws AuthenticationException;

   Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure);
}
