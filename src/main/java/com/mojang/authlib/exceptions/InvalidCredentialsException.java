/*
 * Subtype of AuthenticationException whose four constructors forward message and cause unchanged;
 * UserMigratedException extends it further.
 */
package com.mojang.authlib.exceptions;

public class InvalidCredentialsException extends AuthenticationException {
	public InvalidCredentialsException(final String message) {
		super(message);
	}

	public InvalidCredentialsException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public InvalidCredentialsException(final Throwable cause) {
		super(cause);
	}

	public InvalidCredentialsException() {
	}
}
