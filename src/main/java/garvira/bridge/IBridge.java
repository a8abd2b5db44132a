/*
 * Entry point that builds a text chat component from a string.
 */
package garvira.bridge;

public interface IBridge {
    ChatComponentTextBridge initChatText(String text);

}
