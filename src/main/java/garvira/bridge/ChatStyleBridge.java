/*
 * Chat style view for setting the underline flag, which may be null.
 */
package garvira.bridge;

public interface ChatStyleBridge {
    void bridge$setUnderlined(Boolean underlined);

}
