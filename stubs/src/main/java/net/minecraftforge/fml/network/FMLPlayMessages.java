// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLPlayMessages {
	/** Carries the entity's type, id and position to the client world. */
	public static class SpawnEntity implements IPacket<World> {
		private final ResourceLocation typeId;
		private final int entityId;
		private final double posX, posY, posZ;

		SpawnEntity(Entity entity) {
			this.typeId = entity.getType().getRegistryName();
			this.entityId = entity.getEntityId();
			this.posX = entity.func_226277_ct_();
			this.posY = entity.func_226278_cu_();
			this.posZ = entity.func_226281_cx_();
		}

		@Override
		public void processPacket(World clientWorld) {
			Entity entity = ForgeRegistries.ENTITIES.getValue(typeId).customClientSpawn(this, clientWorld);
			entity.setEntityId(entityId);
			entity.setPosition(posX, posY, posZ);
			clientWorld.addEntity(entity);
		}
	}
}
