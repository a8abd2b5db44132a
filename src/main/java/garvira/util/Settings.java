package garvira.util;

/**
 * The client's session flags.
 */
public class Settings {
    public boolean isSignedIn;
}
