// Stand-in for Mojang authlib's Agent: the game a log-in is for, sent by name and version in AuthenticationRequest.
package com.mojang.authlib;

public class Agent {
   public static final Agent MINECRAFT = new Agent("Minecraft", 1);
   private final String name;
   private final int version;

   private Agent(String name, int version) {
      this.name = name;
      this.version = version;
   }
}
