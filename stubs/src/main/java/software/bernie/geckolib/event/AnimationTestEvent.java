// Stand-in for the host's GeckoLib 1.x: plain behaviour only.
package software.bernie.geckolib.event;

import net.minecraft.entity.Entity;

/** What a controller's predicate is asked about: the entity, at a partial tick. */
public class AnimationTestEvent<T extends Entity> {
	private final T entity;
	private final float partialTick;

	public AnimationTestEvent(T entity, float partialTick) {
		this.entity = entity;
		this.partialTick = partialTick;
	}

	public T getEntity() {
		return entity;
	}

	public float getPartialTick() {
		return partialTick;
	}
}
