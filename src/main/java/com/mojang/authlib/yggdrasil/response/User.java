/*
 * Read-only holder for a user id string and its property map; it declares no setters.
 */
package com.mojang.authlib.yggdrasil.response;

import com.mojang.authlib.properties.PropertyMap;

public class User {
   private String id;
   private PropertyMap properties;

   public User() {
      super();
   }

   public PropertyMap getProperties() {
      return this.properties;
   }

   public String getId() {
      return this.id;
   }
}
