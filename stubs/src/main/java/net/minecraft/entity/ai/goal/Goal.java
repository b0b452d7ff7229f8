// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

	/** shouldExecute */
	public abstract boolean func_75250_a();

	/** shouldContinueExecuting */
	public boolean func_75253_b() {
		return func_75250_a();
	}

	/** startExecuting */
	public void func_75249_e() {
	}

	public void resetTask() {
	}

	/** tick */
	public void func_75246_d() {
	}

	/** setMutexFlags */
	public void func_220684_a(EnumSet<Goal.Flag> flags) {
		this.flags.clear();
		this.flags.addAll(flags);
	}

	public EnumSet<Goal.Flag> getMutexFlags() {
		return flags;
	}

	/**
	 * Has no JUMP flag, unlike Minecraft's.
	 */
	public enum Flag {
		MOVE, LOOK, TARGET
	}
}
