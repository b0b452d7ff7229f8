// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
	/** MAX_HEALTH */
	public static final IAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20);
	/** MOVEMENT_SPEED */
	public static final IAttribute field_111263_d = new RangedAttribute("generic.movementSpeed", 0.7);
	/** ARMOR */
	public static final IAttribute field_188791_g = new RangedAttribute("generic.armor", 0);
	/** ATTACK_DAMAGE */
	public static final IAttribute field_111264_e = new RangedAttribute("generic.attackDamage", 2);
	/** FLYING_SPEED */
	public static final IAttribute field_193334_e = new RangedAttribute("generic.flyingSpeed", 0.4);
}
