/*
 * Checked exception at the root of the authentication errors here; each constructor passes message
 * and cause unchanged to Exception.
 */
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
	public AuthenticationException(final String message) {
		super(message);
	}

	public AuthenticationException() {
	}

	public AuthenticationException(final Throwable cause) {
		super(cause);
	}

	public AuthenticationException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
