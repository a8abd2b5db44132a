/*
 * Item view that implementations fill in for repair checks, registry name, tint, glint,
 * enchantments and item-kind tests.
 */
package garvira.bridge;

import java.util.Map;
import java.util.Optional;

public interface ItemBridge {
    boolean bridge$isRepairable(final ItemStackBridge toRepair, final ItemStackBridge repair);

    String bridge$getRegistryName();

    /**
     * Boxed Integer, so an implementation may return null rather than a colour.
     */
    Integer bridge$getColorFromItemStack(final ItemStackBridge stack, final int renderPass);

    boolean bridge$hasEffect(final ItemStackBridge stack);

    default boolean bridge$isItemSkull() {
        return false;
    }

    Map bridge$getEnchantments(final ItemStackBridge stack);

    /**
     * The defaults report no sprite, not a skull and not special, so implementations override them
     * only where that differs.
     */
    default Optional<TextureAtlasSpriteBridge> getItemSprite(final ItemStackBridge stack, final int pass) {
        return Optional.empty();
    }

    default boolean isItemSpecial() {
        return false;
    }

    boolean bridge$isItemSoup();

    boolean bridge$isItemPotion();

    boolean bridge$isItemBlock();
}
