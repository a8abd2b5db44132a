/*
 * Read-only holder for a profile's UUID, name and property map, together with the error fields
 * inherited from Response; it declares no setters for its own fields.
 */
package com.mojang.authlib.yggdrasil.response;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class MinecraftProfilePropertiesResponse extends Response {
   private UUID id;
   private String name;
   private PropertyMap properties;

   public MinecraftProfilePropertiesResponse() {
      super();
   }

   public String getName() {
      return this.name;
   }

   public PropertyMap getProperties() {
      return this.properties;
   }

   public UUID getId() {
      return this.id;
   }
}
