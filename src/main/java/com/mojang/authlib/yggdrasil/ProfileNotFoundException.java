/*
 * Unchecked exception that carries only what RuntimeException carries; each of its four
 * constructors forwards the given message and cause, if any, to the superclass.
 */
package com.mojang.authlib.yggdrasil;

public class ProfileNotFoundException extends RuntimeException {
    public ProfileNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProfileNotFoundException(Throwable cause) {
        super(cause);
    }

    public ProfileNotFoundException(String message) {
        super(message);
    }

    public ProfileNotFoundException() {
    }
}
