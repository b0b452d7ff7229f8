/*
 * Runs the mod end to end from main and prints each step. It loads the mod, lists the registered
 * entity types and spawn eggs, and looks up the type named by the first argument. For that type it
 * reports its biome spawns, its spawn placement in full light and in the dark, its renderer, its
 * attributes and its animation. It then puts the fly on the x axis near a player, runs the world
 * through run, tries one player hit and runs as many ticks again. Last, it rebuilds the fly on a
 * client world from its spawn packet and samples the model's bones. Both runs share one world, fly
 * and player, so the second run picks up where the first stopped.
 */
package net.tordazo.housefly.example;

import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfo;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.animation.builder.AnimationBuilder;
import software.bernie.geckolib.animation.model.AnimatedEntityModel;
import software.bernie.geckolib.animation.render.AnimatedModelRenderer;
import software.bernie.geckolib.entity.IAnimatedEntity;

/**
 * Plays the host's part on the stand-in in stubs/: loads the mod, spawns one fly at a distance
 * from a player at the origin, ticks, lets the player (if alive) hit it once, ticks again,
 * spawns it on a client and animates its model, printing what the host sees.
 * Arguments: entity id, distance in blocks, ticks, damage of the player's hit.
 */
public class HostExample {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void main(String[] args) throws Exception {
		ModLoader.loadMods();
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
			System.out.println("entity type " + type.getRegistryName() + ": " + type.getClassification() + ", " + type.getWidth() + " x " + type.getHeight());
		// Each item is read as a SpawnEggItem so that its two colours, at indices 0 and 1, can be
		// printed.
		for (Item item : ForgeRegistries.ITEMS.getValues())
			System.out.printf("item %s: group %s, colours %d and %d%n", item.getRegistryName(), item.getGroup().getTabLabel(),
					((SpawnEggItem) item).getColor(0), ((SpawnEggItem) item).getColor(1));
		// Ids are looked up under the housefly namespace, so args[0] is only the path:
		// metal_housefly becomes housefly:metal_housefly.
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("housefly", args[0]));
		// An unknown id prints every registered path and ends the JVM with status 2 instead of
		// going on with a null type.
		if (type == null) {
			System.err.println("unknown entity id " + args[0] + "; known ids: " + ForgeRegistries.ENTITIES.getValues().stream()
					.map(known -> known.getRegistryName().getPath()).collect(Collectors.joining(", ")));
			System.exit(2);
		}
		// Both runs use this count, so 2 × ticks world ticks pass in total.
		int ticks = Integer.parseInt(args[2]);
		// Only each biome's MONSTER spawn list is searched, and entries are matched by identity
		// with the looked-up type.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			for (Biome.SpawnListEntry entry : biome.func_76747_a(EntityClassification.MONSTER))
				if (entry.entityType == type)
					System.out.println("spawns in " + biome.getRegistryName() + ": weight " + entry.itemWeight + ", groups of "
							+ entry.minGroupCount + " to " + entry.maxGroupCount);
		// A server-side world, with its light field set to 15 and then to 0, so that one placement
		// check runs in full light and one in the dark, both at the origin.
		World world = new World(false);
		world.light = 15;
		boolean inLight = EntitySpawnPlacementRegistry.canSpawnEntity(type, world, SpawnReason.NATURAL, new BlockPos(0, 0, 0), new Random());
		world.light = 0;
		System.out.println("spawn placement: " + EntitySpawnPlacementRegistry.getPlacementType(type) + ", " + EntitySpawnPlacementRegistry.getHeightmapType(type)
				+ ", in full light " + inLight + ", in the dark " + EntitySpawnPlacementRegistry.canSpawnEntity(type, world, SpawnReason.NATURAL, new BlockPos(0, 0, 0), new Random()));

		// The player is added before the fly, and the fly is positioned before it is added, at x =
		// args[1]; 6 puts it six blocks along x.
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		world.addEntity(player);
		MobEntity fly = (MobEntity) type.create(world);
		fly.setPosition(Double.parseDouble(args[1]), 0, 0);
		world.addEntity(fly);
		// Finishes the spawn with the same call and the SPAWN_EGG reason that Host.spawn uses in
		// the tests.
		fly.func_213386_a(world, new DifficultyInstance(), SpawnReason.SPAWN_EGG, null, null);
		// For the ultras this call puts a boss bar into player.getBossBars(), which the end of
		// main prints, and func_184203_c further down takes it out again.
		fly.func_184178_b(player);
		MobRenderer renderer = (MobRenderer) RenderingRegistry.getRenderer(type);
		// The model is kept, because the end of main animates the fly with it.
		AnimatedEntityModel model = (AnimatedEntityModel) renderer.getEntityModel();
		System.out.println("renderer: texture " + ((EntityRenderer) renderer).func_110775_a(fly) + ", shadow " + renderer.getShadowSize()
				+ ", animation file " + model.getAnimationFileLocation());
		for (IAttribute attribute : new IAttribute[] {SharedMonsterAttributes.field_111267_a, SharedMonsterAttributes.field_188791_g,
				SharedMonsterAttributes.field_111264_e, SharedMonsterAttributes.field_193334_e})
			System.out.println(attribute.getName() + ": " + fly.func_110148_a(attribute).getValue());
		System.out.println("health " + fly.func_110143_aJ() + ", XP " + fly.getExperiencePoints() + ", no gravity " + fly.hasNoGravity());
		// This is the animation that spawning put on the controller named "controller"; for
		// housefly that is animation.housefly.fly, looping.
		AnimationBuilder.RawAnimation animation = ((IAnimatedEntity) fly).getAnimationManager().get("controller").getCurrentAnimation();
		System.out.println("controller plays " + animation.animationName + (animation.loop ? ", looping" : ""));

		// The first run covers ticks 1 to ticks, and the second continues from ticks + 1 to 2 ×
		// ticks, so printed tick numbers never restart.
		run(world, fly, player, 0, ticks);
		// A dead player can't hit, so its hit is refused.
		System.out.println("the player hits the fly for " + args[3] + ": "
				+ (player.func_70089_S() && fly.func_70097_a(DamageSource.causePlayerDamage(player), Float.parseFloat(args[3]))));
		// Same world, fly and player, so any damage, target or movement from the first run carries
		// over.
		run(world, fly, player, ticks, ticks);
		// These are the sounds the server world recorded across both runs, in play order; a
		// killing hit on its own gives only entity.bee.death.
		System.out.println("sounds played: " + world.getPlayedSounds().stream().map(sound -> sound.getRegistryName().toString()).collect(Collectors.joining(", ")));
		System.out.println("no gravity " + fly.hasNoGravity());
		// The host removes a dead fly from the world, and stops its players tracking it.
		if (!fly.func_70089_S())
			fly.func_184203_c(player);
		// Because of the removal above, a killed ultra leaves no bar here, so the output has no
		// "boss bar" line, which HostExampleTest relies on.
		for (BossInfo bar : player.getBossBars())
			System.out.printf("the player sees a %s boss bar \"%s\" at %.1f%%%n", bar.getColor(), bar.getName().getString(), bar.getPercent() * 100);

		World client = new World(true);
		((IPacket<World>) fly.func_213297_N()).processPacket(client);
		// The fly built from the packet is read as entity 0 of this new client world.
		Entity clientFly = client.getEntities().get(0);
		System.out.println("client entity: " + clientFly.getType().getRegistryName() + ", " + clientFly.getClass().getName());
		// Samples the animation at the fly's ticksExisted after both runs; the bone rotations are
		// held in radians and printed in degrees.
		model.setLivingAnimations(fly, 0, 0, 0);
		for (ModelRenderer bone : ((AnimatedModelRenderer) model.rootBones.get(0)).childModels)
			System.out.printf("tick %d: %s at %.1f, %.1f, %.1f degrees%n", fly.ticksExisted, ((AnimatedModelRenderer) bone).getModelRendererName(),
					Math.toDegrees(bone.field_78795_f), Math.toDegrees(bone.field_78796_g), Math.toDegrees(bone.field_78808_h));
	}

	/**
	 * Ticks the world ticks times, numbering them from from + 1, and on every tenth tick prints
	 * the fly's position, its target and the player's health. For example, from 10 with ticks 10
	 * prints one line, for tick 20, while from 0 with fewer than 10 ticks prints nothing.
	 */
	private static void run(World world, MobEntity fly, ServerPlayerEntity player, int from, int ticks) {
		for (int tick = from + 1; tick <= from + ticks; tick++) {
			world.tick();
			if (tick % 10 == 0)
				System.out.printf("tick %d: fly at %.2f, %.2f, %.2f, target %s, player health %.1f%n", tick, fly.func_226277_ct_(), fly.func_226278_cu_(),
						fly.func_226281_cx_(), fly.func_70638_az() == null ? "none" : fly.func_70638_az() == player ? "the player" : "another", player.func_110143_aJ());
		}
	}
}
