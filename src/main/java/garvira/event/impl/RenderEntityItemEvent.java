package garvira.event.impl;

import net.minecraft.entity.item.EntityItem;

import garvira.event.recent.EventCancellable;

/**
 * All fields are public and mutable, so any listener can change them; the getters return whatever
 * they currently hold.
 */
public class RenderEntityItemEvent
		extends EventCancellable {

	public boolean enabled;
	public int renderPass;
	/**
	 * Typed as Object, so callers must cast it themselves.
	 */
	public Object source;
	public EntityItem entityItem;
	public double x;
	public double y;
	public double z;
	public float scale;

	public RenderEntityItemEvent(int renderPass, Object source,
			EntityItem entityItem, double x, double y, double z,
			boolean enabled, float scale) {

		this.scale = 1.0F;
		this.renderPass = renderPass;
		this.source = source;
		this.entityItem = entityItem;
		this.x = x;
		this.y = y;
		this.z = z;
		this.enabled = enabled;
		this.scale = scale;
	}

	/**
	 * Every field keeps its Java default except scale, which starts at 1.0 rather than zero.
	 */
	public RenderEntityItemEvent() {
		this.scale = 1.0F;
	}

	/**
	 * Gets source.
	 *
	 * @return the source
	 */
	public Object getSource() {
		return this.source;
	}

	/**
	 * Gets entity item.
	 *
	 * @return the entity item
	 */
	public EntityItem getEntityItem() {
		return this.entityItem;
	}

	/**
	 * Gets x.
	 *
	 * @return the x
	 */
	public double getX() {
		return this.x;
	}

	/**
	 * Gets y.
	 *
	 * @return the y
	 */
	public double getY() {
		return this.y;
	}

	/**
	 * Gets z.
	 *
	 * @return the z
	 */
	public double getZ() {
		return this.z;
	}

	/**
	 * Gets render pass.
	 *
	 * @return the render pass
	 */
	public int getRenderPass() {
		return this.renderPass;
	}

	/**
	 * Gets enabled.
	 *
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Gets scale.
	 *
	 * @return the scale
	 */
	public float getScale() {
		return this.scale;
	}
}
