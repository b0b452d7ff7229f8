// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class PlayerEntity extends LivingEntity {
	/**
	 * Takes no game profile, unlike Minecraft, which requires one.
	 */
	protected PlayerEntity(World world) {
		super(EntityType.PLAYER, world);
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
