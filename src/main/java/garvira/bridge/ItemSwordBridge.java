/*
 * Subtype of ItemBridge that declares no members of its own.
 */
package garvira.bridge;

public interface ItemSwordBridge extends ItemBridge
{
}
