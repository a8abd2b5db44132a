// Stand-in for Mojang authlib's GameProfileRepository: the type the services hand out; nothing here calls a member.
package com.mojang.authlib;

public interface GameProfileRepository {
}
