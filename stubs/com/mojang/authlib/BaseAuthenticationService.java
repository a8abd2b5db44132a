// Stand-in for Mojang authlib's BaseAuthenticationService: the base class of the authentication services.
package com.mojang.authlib;

public abstract class BaseAuthenticationService implements AuthenticationService {
}
