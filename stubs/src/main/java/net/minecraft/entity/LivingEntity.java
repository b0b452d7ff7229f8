// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final AbstractAttributeMap attributes = new AttributeMap();
	private float health;
	private LivingEntity revengeTarget;
	private int revengeTimer;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		func_110147_ax();
		health = func_110138_aP();
	}

	/** registerAttributes */
	protected void func_110147_ax() {
		// Three attributes only; Minecraft's also registers knockback resistance and armor
		// toughness.
		attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
		attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
		attributes.func_111150_b(SharedMonsterAttributes.field_188791_g);
	}

	/** getAttribute, or null when not registered */
	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return attributes.getAttributeInstance(attribute);
	}

	/** getAttributes */
	public AbstractAttributeMap func_110140_aT() {
		return attributes;
	}

	/** getHealth */
	public float func_110143_aJ() {
		return health;
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).getValue();
	}

	@Override
	public void tick() {
		super.tick();
		func_70636_d();
	}

	/** livingTick */
	public void func_70636_d() {
		// AI only; Minecraft's also applies motion, jumping and travel here.
		if (!field_70170_p.isRemote)
			updateEntityActionState();
	}

	protected void updateEntityActionState() {
	}

	/** attackEntityFrom: lowers health, remembers the attacker, and plays the hurt or, at zero health, the death sound. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (!func_70089_S())
			return false;
		// Full amount, unlike Minecraft: no armor, hurt cooldown or knockback.
		health = Math.max(0, health - amount);
		if (source.func_76346_g() instanceof LivingEntity) {
			revengeTarget = (LivingEntity) source.func_76346_g();
			revengeTimer++;
		}
		if (health > 0) {
			field_70170_p.playSound(func_184601_bQ(source));
		} else {
			dead = true;
			field_70170_p.playSound(func_184615_bR());
		}
		return true;
	}

	/** onLivingFall: a fall of more than 3 blocks hurts. */
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		int damage = (int) Math.ceil((distance - 3) * damageMultiplier);
		return damage > 0 && func_70097_a(DamageSource.FALL, damage);
	}

	public LivingEntity getRevengeTarget() {
		return revengeTarget;
	}

	/** Counts the hits that set the revenge target. */
	public int getRevengeTimer() {
		return revengeTimer;
	}

	/** getCreatureAttribute */
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	/** getHurtSound */
	protected SoundEvent func_184601_bQ(DamageSource source) {
		// Null here and for death; Minecraft's gives the generic hurt and death sounds.
		return null;
	}

	/** getDeathSound */
	protected SoundEvent func_184615_bR() {
		return null;
	}
}
