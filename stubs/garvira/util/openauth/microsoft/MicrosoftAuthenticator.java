// Stand-in for the Microsoft sign-in library's MicrosoftAuthenticator: Microsoft's sign-in service can't be had, so it signs in locally, with no network, from the given email and password.
package garvira.util.openauth.microsoft;

import java.util.UUID;

public class MicrosoftAuthenticator {
    /**
     * Refuses a blank email or password; otherwise gives a profile named from the email, with a
     * fresh id and access token.
     */
    public MicrosoftAuthResult loginWithCredentials(String email, String password) throws MicrosoftAuthenticationException {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new MicrosoftAuthenticationException("Email and password are required");
        }
        int at = email.indexOf('@');
        String name = at > 0 ? email.substring(0, at) : email;
        String id = UUID.randomUUID().toString().replace("-", "");
        return new MicrosoftAuthResult(new MinecraftProfile(id, name), UUID.randomUUID().toString());
    }
}
