/*
 * Checks how each fly type spawns naturally and how it is drawn. Every biome must hold one monster
 * spawn entry per type, and ground placement must allow the dark and refuse full light. Each
 * renderer must give the model, texture, shadow, texture size and head-driven body rotation
 * expected of that type.
 */
package net.tordazo.housefly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.animation.model.AnimatedEntityModel;

class SpawningAndRenderingTest {
	@Test
	void everyBiomeSpawnsEachFlyOnceAndEachTypeHasTheMonsterPlacement() throws Exception {
		Host.load();
		// dark keeps the world's default light and lit is set to 15; both are checked at (0, 64,
		// 0).
		World dark = new World(false), lit = new World(false);
		lit.light = 15;
		for (String id : Host.IDS) {
			EntityType<?> type = Host.type(id);
			for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
				// Entries are filtered by identity with the type, so a duplicate in one biome
				// would show up as a second entry.
				List<Biome.SpawnListEntry> entries = biome.func_76747_a(EntityClassification.MONSTER).stream()
						.filter(entry -> entry.entityType == type).collect(Collectors.toList());
				assertEquals(1, entries.size());
				assertEquals(20, entries.get(0).itemWeight);
				assertEquals(4, entries.get(0).minGroupCount);
				assertEquals(4, entries.get(0).maxGroupCount);
			}
			assertEquals(EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, EntitySpawnPlacementRegistry.getPlacementType(type));
			assertEquals(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, EntitySpawnPlacementRegistry.getHeightmapType(type));
			// The same type at the same spot may spawn naturally only in the dark.
			assertTrue(EntitySpawnPlacementRegistry.canSpawnEntity(type, dark, SpawnReason.NATURAL, new BlockPos(0, 64, 0), new Random()));
			assertFalse(EntitySpawnPlacementRegistry.canSpawnEntity(type, lit, SpawnReason.NATURAL, new BlockPos(0, 64, 0), new Random()));
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Test
	void eachRendererDrawsItsElementsModelWithItsTextureTurnedByTheHead() throws Exception {
		// Parallel to Host.IDS; metal_housefly and ultra_metal_housefly share metal_fly.png.
		String[] textures = {"fly", "metal_fly", "metal_fly", "eye_fly", "ultra_eye_fly"};
		for (int i = 0; i < Host.IDS.length; i++) {
			MobEntity fly = Host.spawn(Host.IDS[i], new World(false), 0, 0, 0);
			MobRenderer renderer = (MobRenderer) RenderingRegistry.getRenderer(fly.getType());
			AnimatedEntityModel model = (AnimatedEntityModel) renderer.getEntityModel();
			// Entity and model classes must be nested in the same enclosing class, so each
			// renderer pairs a fly with its own element's model.
			assertSame(fly.getClass().getEnclosingClass(), model.getClass().getEnclosingClass());
			assertEquals(new ResourceLocation("housefly", "textures/" + textures[i] + ".png"), renderer.func_110775_a(fly));
			assertEquals(0.5F, renderer.getShadowSize());
			assertEquals(48, model.field_78090_t);
			assertEquals(48, model.field_78089_u);
			// The last two arguments, 90 and -45, are in degrees; the body bone takes them in
			// radians on field_78796_g and field_78795_f, as π/2 and -π/4.
			model.func_225597_a_(fly, 0, 0, 0, 90, -45);
			ModelRenderer body = (ModelRenderer) model.rootBones.get(0);
			assertEquals(Math.PI / 2, body.field_78796_g, 1e-5);
			assertEquals(-Math.PI / 4, body.field_78795_f, 1e-5);
		}
	}
}
