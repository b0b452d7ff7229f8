/*
 * Tests how the flies behave in small worlds: housefly wandering and striking back, the charge of
 * metal_housefly and flying_eye, every id's reaction to hits and falls, the ultras' boss bar, and
 * rebuilding each fly from its spawn packet. Random sources are seeded with 6 wherever movement
 * matters.
 */
package net.tordazo.housefly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import software.bernie.geckolib.animation.builder.AnimationBuilder;

class BehaviourTest {
	@Test
	void aHouseflyWandersWithinSixteenBlocksAndStrikesBackWhoeverHurtIt() throws Exception {
		World world = new World(false);
		MobEntity fly = Host.spawn("housefly", world, 0, 10, 0);
		fly.func_70681_au().setSeed(6);
		int wanderPoints = 0;
		Vec3d last = null;
		for (int tick = 0; tick < 200; tick++) {
			// Each new wander point is checked against the fly's position just before the tick
			// that produced it.
			double x = fly.func_226277_ct_(), y = fly.func_226278_cu_(), z = fly.func_226281_cx_();
			world.tick();
			Vec3d point = fly.getNavigator().getTargetPos();
			// Points are counted by reference, so a new Vec3d counts even when its coordinates
			// equal the last one; each point must lie within 16 blocks on every axis.
			if (point != null && point != last) {
				wanderPoints++;
				assertTrue(Math.abs(point.field_72450_a - x) <= 16 && Math.abs(point.field_72448_b - y) <= 16 && Math.abs(point.field_72449_c - z) <= 16);
			}
			last = point;
		}
		assertTrue(wanderPoints > 1);
		assertNotEquals(10, fly.func_226278_cu_());

		World arena = new World(false);
		MobEntity struck = Host.spawn("housefly", arena, 0, 0, 0);
		ServerPlayerEntity player = Host.player(arena, 2, 0, 0);
		struck.func_70681_au().setSeed(6);
		// One point of player damage, then a single tick: the player's revenge target being the
		// fly shows that the fly hit back within that tick.
		struck.func_70097_a(DamageSource.causePlayerDamage(player), 1);
		arena.tick();
		assertSame(player, struck.func_70638_az());
		assertSame(struck, player.getRevengeTarget());
	}

	@Test
	void metalHouseflyAndFlyingEyeChargeTheNearestPlayersEyesAndHitForEight() throws Exception {
		for (String id : new String[] {"metal_housefly", "flying_eye"}) {
			World world = new World(false);
			// near is 6 blocks from the fly and far is 10; only near may be hurt.
			ServerPlayerEntity near = Host.player(world, 0, 0, 0), far = Host.player(world, 16, 0, 0);
			MobEntity fly = Host.spawn(id, world, 6, 0, 0);
			// The loop stops at the first damage to near or after 100 ticks.
			for (int tick = 0; tick < 100 && near.func_110143_aJ() == 20; tick++)
				world.tick();
			assertSame(near, fly.func_70638_az());
			// 12 = 20 − 8, so exactly one hit of 8 landed.
			assertEquals(12, near.func_110143_aJ());
			assertEquals(20, far.func_110143_aJ());
			// Starting from y = 0, the fly must have risen above 0.5.
			assertTrue(fly.func_226278_cu_() > 0.5);

			World alone = new World(false);
			ServerPlayerEntity distant = Host.player(alone, 0, 0, 0);
			// At 50 blocks no target is ever picked in 100 ticks, yet the fly still moves off x =
			// 50.
			MobEntity wanderer = Host.spawn(id, alone, 50, 0, 0);
			wanderer.func_70681_au().setSeed(6);
			for (int tick = 0; tick < 100; tick++) {
				alone.tick();
				assertNull(wanderer.func_70638_az());
			}
			assertNotEquals(50, wanderer.func_226277_ct_());
			assertEquals(20, distant.func_110143_aJ());
		}
	}

	@Test
	void eachHitReplaysTheFlyAnimationWithTheBeeSoundsAndAFallNeverHurts() throws Exception {
		for (String id : Host.IDS) {
			World world = new World(false);
			ServerPlayerEntity player = Host.player(world, 30, 0, 0);
			MobEntity fly = Host.spawn(id, world, 0, 0, 0);
			// Setting a different, non-looping animation first means the check below proves the
			// hit switched it back.
			Host.controller(fly).setAnimation(new AnimationBuilder().addAnimation("animation.other", false));
			fly.func_70097_a(DamageSource.causePlayerDamage(player), 1);
			assertEquals("animation." + id + ".fly", Host.controller(fly).getCurrentAnimation().animationName);
			// A 30-block fall returns false and costs nothing, since health is max − 1 from the
			// first hit alone.
			assertFalse(fly.func_225503_b_(30, 1));
			assertEquals(fly.func_110138_aP() - 1, fly.func_110143_aJ());
			fly.func_70097_a(DamageSource.causePlayerDamage(player), 1000);
			assertFalse(fly.func_70089_S());
			// Exactly two sounds: the fall played none, and the killing hit of 1000 gave only the
			// death sound.
			assertEquals(Arrays.asList("minecraft:entity.bee.hurt", "minecraft:entity.bee.death"),
					world.getPlayedSounds().stream().map(sound -> sound.getRegistryName().toString()).collect(Collectors.toList()));
		}
	}

	@Test
	void theUltrasShowTrackingPlayersARedBossBarFollowingTheirHealth() throws Exception {
		for (String id : new String[] {"ultra_metal_housefly", "ultra_flying_eye"}) {
			World world = new World(false);
			ServerPlayerEntity player = Host.player(world, 30, 0, 0);
			MobEntity fly = Host.spawn(id, world, 0, 0, 0);
			assertFalse(fly.func_184222_aU());
			fly.func_184178_b(player);
			assertEquals(1, player.getBossBars().size());
			BossInfo bar = player.getBossBars().iterator().next();
			assertEquals(BossInfo.Color.RED, bar.getColor());
			assertEquals(fly.func_145748_c_().getString(), bar.getName().getString());
			fly.func_70097_a(DamageSource.causePlayerDamage(player), 5);
			world.tick();
			// The percent is read after a tick; 5 damage gives 245/250 = 0.98 for
			// ultra_metal_housefly and 20/25 = 0.8 for ultra_flying_eye.
			assertEquals((fly.func_110138_aP() - 5) / fly.func_110138_aP(), bar.getPercent(), 1e-6);
			fly.func_184203_c(player);
			assertTrue(player.getBossBars().isEmpty());
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	void aClientBuildsTheSameFlyFromItsSpawnPacket() throws Exception {
		for (String id : Host.IDS) {
			MobEntity fly = Host.spawn(id, new World(false), 3, 4, 5);
			IPacket<World> packet = (IPacket<World>) fly.func_213297_N();
			assertTrue(packet instanceof FMLPlayMessages.SpawnEntity);
			World client = new World(true);
			packet.processPacket(client);
			// The fly built from the packet is the client world's first entity.
			Entity built = client.getEntities().get(0);
			assertSame(fly.getType(), built.getType());
			assertSame(fly.getClass(), built.getClass());
		}
	}
}
