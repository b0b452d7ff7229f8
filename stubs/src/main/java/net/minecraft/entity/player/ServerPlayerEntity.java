// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.player;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.BossInfo;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
	private final Set<BossInfo> bossBars = new HashSet<>();

	public ServerPlayerEntity(World world) {
		super(world);
	}

	/** The boss bars this player sees. */
	public Set<BossInfo> getBossBars() {
		return bossBars;
	}
}
