// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;

public class MovementController {
	protected final MobEntity mob;
	private double posX, posY, posZ, speed;
	private boolean updating;

	public MovementController(MobEntity mob) {
		this.mob = mob;
	}

	/** setMoveTo: the mob moves there on this controller's next tick. */
	public void func_75642_a(double x, double y, double z, double speed) {
		posX = x;
		posY = y;
		posZ = z;
		this.speed = speed;
		updating = true;
	}

	/** isUpdating: true from setMoveTo until the next tick. */
	public boolean func_75640_a() {
		return updating;
	}

	/** Moves the mob straight toward the point, by speed times its speed attribute at most. */
	public void tick() {
		if (!updating)
			return;
		updating = false;
		double dx = posX - mob.func_226277_ct_(), dy = posY - mob.func_226278_cu_(), dz = posZ - mob.func_226281_cx_();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = Math.min(distance, speed * mob.func_110148_a(speedAttribute()).getValue());
		if (distance > 0)
			mob.setPosition(mob.func_226277_ct_() + dx / distance * step, mob.func_226278_cu_() + dy / distance * step,
					mob.func_226281_cx_() + dz / distance * step);
	}

	protected IAttribute speedAttribute() {
		return SharedMonsterAttributes.field_111263_d;
	}
}
