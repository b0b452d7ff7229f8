// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;

public class FlyingMovementController extends MovementController {
	/**
	 * Ignores maxRotation and alwaysNoGravity, which Minecraft's uses.
	 */
	public FlyingMovementController(MobEntity mob, int maxRotation, boolean alwaysNoGravity) {
		super(mob);
	}

	@Override
	protected IAttribute speedAttribute() {
		return SharedMonsterAttributes.field_193334_e;
	}
}
