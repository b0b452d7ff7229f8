// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends TargetGoal {
	private int revengeTimerOld;

	public HurtByTargetGoal(CreatureEntity creature, Class<?>... excludeReinforcementTypes) {
		super(creature);
	}

	/** Starts on a new hit by a living attacker. */
	@Override
	public boolean func_75250_a() {
		target = goalOwner.getRevengeTarget();
		return goalOwner.getRevengeTimer() != revengeTimerOld && target != null && target.func_70089_S();
	}

	@Override
	public void func_75249_e() {
		revengeTimerOld = goalOwner.getRevengeTimer();
		super.func_75249_e();
	}
}
