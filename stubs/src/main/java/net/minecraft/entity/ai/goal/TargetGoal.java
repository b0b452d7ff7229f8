// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public abstract class TargetGoal extends Goal {
	/** The follow range, squared: 16 blocks. */
	protected static final double FOLLOW_RANGE_SQ = 16 * 16;
	protected final MobEntity goalOwner;
	protected LivingEntity target;

	public TargetGoal(MobEntity goalOwner) {
		this.goalOwner = goalOwner;
		func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public void func_75249_e() {
		goalOwner.setAttackTarget(target);
	}

	/** Keeps the attack target while it lives within the follow range. */
	@Override
	public boolean func_75253_b() {
		LivingEntity current = goalOwner.func_70638_az();
		return current != null && current.func_70089_S() && goalOwner.func_70068_e(current) <= FOLLOW_RANGE_SQ;
	}

	@Override
	public void resetTask() {
		goalOwner.setAttackTarget(null);
		target = null;
	}
}
