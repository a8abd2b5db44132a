// Stand-in for Mojang authlib's AuthenticationService: makes a service's log-in, session service and profile repository.
package com.mojang.authlib;

import com.mojang.authlib.minecraft.MinecraftSessionService;

public interface AuthenticationService {
   UserAuthentication createUserAuthentication(Agent agent);

   MinecraftSessionService createMinecraftSessionService();

   GameProfileRepository createProfileRepository();
}
