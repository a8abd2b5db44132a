/*
 * Unchecked exception type whose four constructors pass an optional message and an optional cause
 * straight to RuntimeException, adding no state of its own.
 */
package com.mojang.authlib.yggdrasil;

public class ProfileIncompleteException extends RuntimeException {
    public ProfileIncompleteException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProfileIncompleteException() {
    }

    public ProfileIncompleteException(Throwable cause) {
        super(cause);
    }

    public ProfileIncompleteException(String message) {
        super(message);
    }
}
