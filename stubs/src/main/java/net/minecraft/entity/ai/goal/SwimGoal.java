// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Looks and water are not modelled by the stand-in, so this goal never starts. */
public class SwimGoal extends Goal {
	public SwimGoal(MobEntity entity) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
