// Stand-in for the Microsoft sign-in library's MicrosoftAuthenticationException: a refused sign-in.
package garvira.util.openauth.microsoft;

public class MicrosoftAuthenticationException extends Exception {
    public MicrosoftAuthenticationException(String message) {
        super(message);
    }
}
