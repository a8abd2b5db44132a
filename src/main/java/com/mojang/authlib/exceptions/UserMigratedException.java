/*
 * Narrower InvalidCredentialsException, caught by handlers for it or for AuthenticationException;
 * its constructors only forward their arguments upward.
 */
package com.mojang.authlib.exceptions;

public class UserMigratedException extends InvalidCredentialsException {
	public UserMigratedException(final String message) {
		super(message);
	}

	public UserMigratedException(final Throwable cause) {
		super(cause);
	}

	public UserMigratedException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public UserMigratedException() {
	}
}
