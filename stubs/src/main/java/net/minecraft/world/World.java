// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/** A world with no blocks: it holds entities, ticks them and records the sounds they play. */
public class World implements IWorld {
	public final boolean isRemote;
	/** The light level everywhere in this world. */
	public int light;
	private final List<Entity> entities = new ArrayList<>();
	private final List<SoundEvent> sounds = new ArrayList<>();

	public World(boolean isRemote) {
		this.isRemote = isRemote;
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/** Ticks each living entity once. */
	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (entity.func_70089_S())
				entity.tick();
	}

	public void playSound(SoundEvent sound) {
		if (sound != null)
			sounds.add(sound);
	}

	public List<SoundEvent> getPlayedSounds() {
		return sounds;
	}

	@Override
	public int getLight(BlockPos pos) {
		return light;
	}
}
