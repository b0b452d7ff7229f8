// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Paths are straight lines: the stand-in's world has no blocks in the way. */
public class PathNavigator {
	protected final MobEntity entity;
	private Vec3d target;
	private double speed;

	public PathNavigator(MobEntity entity, World world) {
		this.entity = entity;
	}

	public boolean tryMoveToXYZ(double x, double y, double z, double speed) {
		this.target = new Vec3d(x, y, z);
		this.speed = speed;
		return true;
	}

	public boolean tryMoveToEntityLiving(Entity target, double speed) {
		return tryMoveToXYZ(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
	}

	public void clearPath() {
		target = null;
	}

	public boolean noPath() {
		return target == null;
	}

	public Vec3d getTargetPos() {
		return target;
	}

	/** Ends the path within a block of its end, else sets the move controller toward the end. */
	public void tick() {
		if (target == null)
			return;
		double dx = target.field_72450_a - entity.func_226277_ct_(), dy = target.field_72448_b - entity.func_226278_cu_(),
				dz = target.field_72449_c - entity.func_226281_cx_();
		if (dx * dx + dy * dy + dz * dz < 1)
			clearPath();
		else
			entity.func_70605_aq().func_75642_a(target.field_72450_a, target.field_72448_b, target.field_72449_c, speed);
	}
}
