// Stand-in for Mojang authlib's UserType: the kind of account a log-in was for, by the name a Session takes.
package com.mojang.authlib;

public enum UserType {
   LEGACY("legacy"),
   MOJANG("mojang");

   private final String name;

   UserType(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }
}
