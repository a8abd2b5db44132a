// Stand-in for Mojang authlib's YggdrasilGameProfileRepository: made by the service; nothing here looks up a profile.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfileRepository;

public class YggdrasilGameProfileRepository implements GameProfileRepository {
   public YggdrasilGameProfileRepository(YggdrasilAuthenticationService authenticationService) {
   }
}
