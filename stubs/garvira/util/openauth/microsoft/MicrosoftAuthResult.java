// Stand-in for the Microsoft sign-in library's MicrosoftAuthResult: the signed-in profile and its access token.
package garvira.util.openauth.microsoft;

public class MicrosoftAuthResult {
    private final MinecraftProfile profile;
    private final String accessToken;

    public MicrosoftAuthResult(MinecraftProfile profile, String accessToken) {
        this.profile = profile;
        this.accessToken = accessToken;
    }

    public MinecraftProfile getProfile() {
        return this.profile;
    }

    public String getAccessToken() {
        return this.accessToken;
    }
}
