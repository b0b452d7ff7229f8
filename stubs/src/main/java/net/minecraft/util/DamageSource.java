// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public static final DamageSource FALL = new DamageSource(null);
	private final Entity trueSource;

	private DamageSource(Entity trueSource) {
		this.trueSource = trueSource;
	}

	public static DamageSource causeMobDamage(Entity mob) {
		return new DamageSource(mob);
	}

	public static DamageSource causePlayerDamage(Entity player) {
		return new DamageSource(player);
	}

	/** getTrueSource: the entity behind the damage, or null. */
	public Entity func_76346_g() {
		return trueSource;
	}
}
