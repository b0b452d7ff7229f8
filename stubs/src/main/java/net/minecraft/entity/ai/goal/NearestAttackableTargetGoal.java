// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetClass;

	public NearestAttackableTargetGoal(MobEntity goalOwner, Class<T> targetClass, boolean checkSight, boolean nearbyOnly) {
		super(goalOwner);
		this.targetClass = targetClass;
	}

	/** Picks the nearest living entity of the class within the follow range. */
	@Override
	public boolean func_75250_a() {
		target = goalOwner.field_70170_p.getEntities().stream().filter(targetClass::isInstance).map(LivingEntity.class::cast)
				.filter(entity -> entity != goalOwner && entity.func_70089_S() && goalOwner.func_70068_e(entity) <= FOLLOW_RANGE_SQ)
				.min(Comparator.comparingDouble(goalOwner::func_70068_e)).orElse(null);
		return target != null;
	}
}
