// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
	protected final CreatureEntity attacker;
	private final double speed;
	private int attackTick;

	public MeleeAttackGoal(CreatureEntity attacker, double speed, boolean useLongMemory) {
		this.attacker = attacker;
		this.speed = speed;
		func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = attacker.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public void resetTask() {
		attacker.getNavigator().clearPath();
	}

	/** Moves to the target and strikes it, at most once a second, once it is in reach. */
	@Override
	public void func_75246_d() {
		LivingEntity target = attacker.func_70638_az();
		attacker.getNavigator().tryMoveToEntityLiving(target, speed);
		attackTick = Math.max(attackTick - 1, 0);
		double reach = attacker.getWidth() * 2 * attacker.getWidth() * 2 + target.getWidth();
		if (attackTick == 0 && attacker.func_70068_e(target) <= reach) {
			attackTick = 20;
			attacker.func_70652_k(target);
		}
	}
}
