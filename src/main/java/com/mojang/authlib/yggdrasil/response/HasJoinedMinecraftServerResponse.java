/*
 * Read-only holder for a UUID and a property map, plus the error fields inherited from Response;
 * it declares no setters for its own fields.
 */
package com.mojang.authlib.yggdrasil.response;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class HasJoinedMinecraftServerResponse extends Response {
   private UUID id;
   private PropertyMap properties;

   public HasJoinedMinecraftServerResponse() {
      super();
   }

   public PropertyMap getProperties() {
      return this.properties;
   }

   public UUID getId() {
      return this.id;
   }
}
