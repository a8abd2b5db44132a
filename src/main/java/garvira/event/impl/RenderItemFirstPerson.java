/*
 * Wraps one ItemBridge in an event from the newer event package; the field is public, so handlers
 * can read or replace it directly.
 */
package garvira.event.impl;

import garvira.bridge.ItemBridge;
import garvira.event.recent.Event;

public class RenderItemFirstPerson extends Event {
	public ItemBridge itemBridge;
	
	public RenderItemFirstPerson(ItemBridge itemBridge) {
		this.itemBridge = itemBridge;
	}
	
	public ItemBridge getItemBridge() {
		return itemBridge;
	}
}
