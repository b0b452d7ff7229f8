/*
 * Shared setup for the tests. The only shared state is loaded, which makes the mod load at most
 * once per JVM. type calls load itself, so spawn works without an earlier load call.
 */
package net.tordazo.housefly;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.animation.controller.EntityAnimationController;
import software.bernie.geckolib.entity.IAnimatedEntity;

/** Does the host's part for the tests: loads the mod once through the stand-in loader and spawns flies as a spawn egg does. */
final class Host {
	/** In sort-id order. */
	static final String[] IDS = {"housefly", "metal_housefly", "ultra_metal_housefly", "flying_eye", "ultra_flying_eye"};
	private static boolean loaded;

	/**
	 * Synchronized so that tests running in parallel load the mod only once.
	 */
	static synchronized void load() throws Exception {
		if (!loaded)
			ModLoader.loadMods();
		loaded = true;
	}

	static EntityType<?> type(String id) throws Exception {
		load();
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation("housefly", id));
	}

	/**
	 * Creates the fly, positions it, adds it to the world and only then finishes the spawn with
	 * the SPAWN_EGG reason, the same order HostExample uses.
	 */
	static MobEntity spawn(String id, World world, double x, double y, double z) throws Exception {
		MobEntity fly = (MobEntity) type(id).create(world);
		fly.setPosition(x, y, z);
		world.addEntity(fly);
		fly.func_213386_a(world, new DifficultyInstance(), SpawnReason.SPAWN_EGG, null, null);
		return fly;
	}

	/**
	 * Puts a player at the given position in the world, without any spawn finishing.
	 */
	static ServerPlayerEntity player(World world, double x, double y, double z) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		player.setPosition(x, y, z);
		world.addEntity(player);
		return player;
	}

	/**
	 * Returns the controller named "controller", the one the procedures set to each fly animation.
	 */
	static EntityAnimationController<?> controller(MobEntity fly) {
		return ((IAnimatedEntity) fly).getAnimationManager().get("controller");
	}
}
