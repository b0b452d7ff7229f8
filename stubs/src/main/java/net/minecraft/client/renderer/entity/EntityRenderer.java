// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
	protected float shadowSize;

	protected EntityRenderer(EntityRendererManager renderManager) {
	}

	public float getShadowSize() {
		return shadowSize;
	}

	/** getEntityTexture */
	public abstract ResourceLocation func_110775_a(T entity);
}
