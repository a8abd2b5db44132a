package garvira.bridge;

/**
 * The game's item stack as the bridge sees it; it declares nothing of its own.
 */
public interface ItemStackBridge {
}
