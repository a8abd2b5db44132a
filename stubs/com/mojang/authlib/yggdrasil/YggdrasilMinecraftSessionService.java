// Stand-in for Mojang authlib's YggdrasilMinecraftSessionService: the session calls against the host in garvira.authHost; no signing key here, so requireSecure is not checked.
package com.mojang.authlib.yggdrasil;

import com.google.common.collect.Iterables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.HttpAuthenticationService;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.minecraft.HttpMinecraftSessionService;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;
import com.mojang.authlib.yggdrasil.request.JoinMinecraftServerRequest;
import com.mojang.authlib.yggdrasil.response.HasJoinedMinecraftServerResponse;
import com.mojang.authlib.yggdrasil.response.MinecraftProfilePropertiesResponse;
import com.mojang.authlib.yggdrasil.response.MinecraftTexturesPayload;
import com.mojang.authlib.yggdrasil.response.Response;
import com.mojang.util.UUIDTypeAdapter;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.Charsets;

public class YggdrasilMinecraftSessionService extends HttpMinecraftSessionService {
   /**
    * Session calls go to AUTH_HOST plus /session/minecraft/, not to the library's fixed session
    * server.
    */
   private final String baseUrl = YggdrasilUserAuthentication.AUTH_HOST + "/session/minecraft/";
   private final Gson gson = new GsonBuilder().registerTypeAdapter(UUID.class, new UUIDTypeAdapter()).create();

   protected YggdrasilMinecraftSessionService(YggdrasilAuthenticationService authenticationService) {
      super(authenticationService);
   }

   @Override
   public YggdrasilAuthenticationService getAuthenticationService() {
      return (YggdrasilAuthenticationService)super.getAuthenticationService();
   }

   @Override
   public void joinServer(GameProfile profile, String authenticationToken, String serverId) throws AuthenticationException {
      JoinMinecraftServerRequest request = new JoinMinecraftServerRequest();
      request.accessToken = authenticationToken;
      request.selectedProfile = profile.getId();
      request.serverId = serverId;
      this.getAuthenticationService().makeRequest(HttpAuthenticationService.constantURL(this.baseUrl + "join"), request, Response.class);
   }

   @Override
   public GameProfile hasJoinedServer(GameProfile user, String serverId) throws AuthenticationUnavailableException {
      Map<String, Object> arguments = new HashMap<String, Object>();
      arguments.put("username", user.getName());
      arguments.put("serverId", serverId);
      URL url = HttpAuthenticationService.concatenateURL(HttpAuthenticationService.constantURL(this.baseUrl + "hasJoined"), HttpAuthenticationService.buildQuery(arguments));
      try {
         HasJoinedMinecraftServerResponse response = this.getAuthenticationService().makeRequest(url, null, HasJoinedMinecraftServerResponse.class);
         if (response == null || response.getId() == null) {
            return null;
         }
         return withProperties(new GameProfile(response.getId(), user.getName()), response.getProperties());
      } catch (AuthenticationUnavailableException e) {
         throw e;
      } catch (AuthenticationException e) {
         return null;
      }
   }

   @Override
   public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
      // Unlike the library, this adds no unsigned query parameter, so requireSecure changes
      // nothing in the request.
      URL url = HttpAuthenticationService.constantURL(this.baseUrl + "profile/" + UUIDTypeAdapter.fromUUID(profile.getId()));
      try {
         MinecraftProfilePropertiesResponse response = this.getAuthenticationService().makeRequest(url, null, MinecraftProfilePropertiesResponse.class);
         if (response == null) {
            return profile;
         }
         return withProperties(new GameProfile(response.getId(), response.getName()), response.getProperties());
      } catch (AuthenticationException e) {
         return profile;
      }
   }

   @Override
   public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
      Property textures = Iterables.getFirst(profile.getProperties().get("textures"), null);
      if (textures == null) {
         return new HashMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>();
      }
      // Malformed JSON makes Gson throw JsonParseException, which propagates from here; the
      // library catches it and returns an empty map.
      MinecraftTexturesPayload payload = this.gson.fromJson(new String(Base64.decodeBase64(textures.getValue()), Charsets.UTF_8), MinecraftTexturesPayload.class);
      if (payload == null || payload.getTextures() == null) {
         return new HashMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>();
      }
      return payload.getTextures();
   }

   private static GameProfile withProperties(GameProfile profile, PropertyMap properties) {
      if (properties != null) {
         profile.getProperties().putAll(properties);
      }
      return profile;
   }
}
