// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity;

import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	/** goalSelector */
	protected final GoalSelector field_70714_bg = new GoalSelector();
	/** targetSelector */
	protected final GoalSelector field_70715_bh = new GoalSelector();
	/** moveController */
	protected MovementController field_70765_h;
	/** navigator */
	protected PathNavigator field_70699_by;
	/** experienceValue */
	protected int field_70728_aV;
	private boolean noAI;
	private LivingEntity attackTarget;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		field_70765_h = new MovementController(this);
		field_70699_by = new PathNavigator(this, world);
		if (world != null && !world.isRemote)
			func_184651_r();
	}

	/** registerGoals */
	protected void func_184651_r() {
	}

	/** setNoAI */
	public void func_94061_f(boolean disable) {
		noAI = disable;
	}

	/** getMoveHelper */
	public MovementController func_70605_aq() {
		return field_70765_h;
	}

	public PathNavigator getNavigator() {
		return field_70699_by;
	}

	/** getAttackTarget */
	public LivingEntity func_70638_az() {
		return attackTarget;
	}

	public void setAttackTarget(LivingEntity target) {
		attackTarget = target;
	}

	/**
	 * Bare value; Minecraft's takes the player and adds points for equipment.
	 */
	public int getExperiencePoints() {
		return field_70728_aV;
	}

	/** attackEntityAsMob: hurts the target by this mob's attack damage. */
	public boolean func_70652_k(Entity target) {
		// Attack damage only; Minecraft's adds enchantment bonus, knockback and fire aspect.
		return target.func_70097_a(DamageSource.causeMobDamage(this),
				(float) func_110148_a(SharedMonsterAttributes.field_111264_e).getValue());
	}

	/** updateAITasks */
	protected void func_70619_bc() {
	}

	/** onInitialSpawn */
	public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData livingdata,
			CompoundNBT tag) {
		// Data untouched; Minecraft's also adds a random follow-range bonus and may set
		// left-handedness.
		return livingdata;
	}

	@Override
	protected void updateEntityActionState() {
		if (noAI)
			return;
		field_70715_bh.tick();
		field_70714_bg.tick();
		field_70699_by.tick();
		func_70619_bc();
		field_70765_h.tick();
	}
}
