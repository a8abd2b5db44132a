/*
 * Subtype of AuthenticationException, so a catch for the base type also catches it; each
 * constructor only forwards message and cause upward.
 */
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends AuthenticationException {
	public AuthenticationUnavailableException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public AuthenticationUnavailableException() {
	}

	public AuthenticationUnavailableException(final String message) {
		super(message);
	}

	public AuthenticationUnavailableException(final Throwable cause) {
		super(cause);
	}
}
