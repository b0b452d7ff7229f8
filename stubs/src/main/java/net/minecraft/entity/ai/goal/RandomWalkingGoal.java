// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.Vec3d;

public class RandomWalkingGoal extends Goal {
	protected final CreatureEntity creature;
	protected final double speed;
	protected final int executionChance;
	private Vec3d destination;

	public RandomWalkingGoal(CreatureEntity creature, double speed) {
		this(creature, speed, 120);
	}

	public RandomWalkingGoal(CreatureEntity creature, double speed, int executionChance) {
		this.creature = creature;
		this.speed = speed;
		this.executionChance = executionChance;
		func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	/** Now and then, one chance in executionChance, asks for a position to go to. */
	@Override
	public boolean func_75250_a() {
		if (creature.func_70681_au().nextInt(executionChance) != 0)
			return false;
		destination = func_190864_f();
		return destination != null;
	}

	@Override
	public boolean func_75253_b() {
		return !creature.getNavigator().noPath();
	}

	@Override
	public void func_75249_e() {
		creature.getNavigator().tryMoveToXYZ(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c, speed);
	}

	@Override
	public void resetTask() {
		creature.getNavigator().clearPath();
	}

	/** getPosition: the stand-in's world has no ground to walk to, so there is none. */
	protected Vec3d func_190864_f() {
		return null;
	}
}
