// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
	private final List<PrioritizedGoal> goals = new ArrayList<>();

	/** addGoal: a smaller number runs first. */
	public void func_75776_a(int priority, Goal goal) {
		int index = 0;
		while (index < goals.size() && goals.get(index).priority <= priority)
			index++;
		goals.add(index, new PrioritizedGoal(priority, goal));
	}

	/**
	 * Stops the running goals that should not continue, starts each goal that no running goal of
	 * the same or a smaller number blocks by a shared flag (stopping those of a larger number that
	 * share one), then ticks the running goals.
	 */
	public void tick() {
		for (PrioritizedGoal goal : goals)
			if (goal.running && !goal.goal.func_75253_b())
				goal.stop();
		for (PrioritizedGoal goal : goals) {
			if (goal.running || goals.stream().anyMatch(other -> other.running && other.priority <= goal.priority && other.conflicts(goal))
					|| !goal.goal.func_75250_a())
				continue;
			goals.stream().filter(other -> other.running && other.conflicts(goal)).forEach(PrioritizedGoal::stop);
			goal.running = true;
			goal.goal.func_75249_e();
		}
		for (PrioritizedGoal goal : goals)
			if (goal.running)
				goal.goal.func_75246_d();
	}

	private static class PrioritizedGoal {
		final int priority;
		final Goal goal;
		boolean running;

		PrioritizedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		boolean conflicts(PrioritizedGoal other) {
			return !Collections.disjoint(goal.getMutexFlags(), other.goal.getMutexFlags());
		}

		void stop() {
			running = false;
			goal.resetTask();
		}
	}
}
