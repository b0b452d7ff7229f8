// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.world.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

public class ServerBossInfo extends BossInfo {
	private final Set<ServerPlayerEntity> players = new HashSet<>();

	public ServerBossInfo(ITextComponent name, Color color, Overlay overlay) {
		super(name, color, overlay);
	}

	/** addPlayer: the player sees this bar. */
	public void func_186760_a(ServerPlayerEntity player) {
		// The game sends the player a boss bar packet here; this stub only records the bar.
		if (players.add(player))
			player.getBossBars().add(this);
	}

	/** removePlayer */
	public void func_186761_b(ServerPlayerEntity player) {
		if (players.remove(player))
			player.getBossBars().remove(this);
	}
}
