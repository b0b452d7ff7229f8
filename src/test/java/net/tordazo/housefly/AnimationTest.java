/*
 * Checks what a newly spawned fly of each id carries: its attributes, zero XP, no gravity that
 * stays on, and its looping fly animation. It also checks that the model turns the wing bones to
 * their keyframe angles after a given number of ticks.
 */
package net.tordazo.housefly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import software.bernie.geckolib.animation.builder.AnimationBuilder;
import software.bernie.geckolib.animation.model.AnimatedEntityModel;

class AnimationTest {
	@Test
	void aSpawnedFlyHasItsAttributesNoXpNoGravityAndItsFlyAnimation() throws Exception {
		// These arrays run parallel to Host.IDS; index 2, ultra_metal_housefly, expects maxHealth
		// 250, armor 2.2 and attackDamage 18.
		double[] maxHealth = {15, 25, 250, 25, 25}, armor = {0, 1.1, 2.2, 1.1, 1.1}, attackDamage = {0, 8, 18, 8, 8};
		for (int i = 0; i < Host.IDS.length; i++) {
			World world = new World(false);
			MobEntity fly = Host.spawn(Host.IDS[i], world, 0, 0, 0);
			assertEquals(maxHealth[i], fly.func_110138_aP());
			// Health equals max health, so a fly starts at full health.
			assertEquals(maxHealth[i], fly.func_110143_aJ());
			assertEquals(armor[i], fly.func_110148_a(SharedMonsterAttributes.field_188791_g).getValue());
			assertEquals(attackDamage[i], fly.func_110148_a(SharedMonsterAttributes.field_111264_e).getValue());
			assertEquals(0.3, fly.func_110148_a(SharedMonsterAttributes.field_193334_e).getValue());
			assertEquals(0, fly.getExperiencePoints());
			AnimationBuilder.RawAnimation animation = Host.controller(fly).getCurrentAnimation();
			assertEquals("animation." + Host.IDS[i] + ".fly", animation.animationName);
			assertTrue(animation.loop);
			world.tick();
			assertTrue(fly.hasNoGravity());
			// The flag is still set right after func_189654_d(false), with no tick in between.
			fly.func_189654_d(false);
			assertTrue(fly.hasNoGravity());
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Test
	void theModelBeatsTheWingsAsItsAnimationFileGives() throws Exception {
		for (String id : Host.IDS) {
			World world = new World(false);
			MobEntity fly = Host.spawn(id, world, 0, 0, 0);
			AnimatedEntityModel model = (AnimatedEntityModel) ((MobRenderer) RenderingRegistry.getRenderer(fly.getType())).getEntityModel();
			// wing0 is child 0 of the first root bone and wing1 is child 1; the asserts depend on
			// that order.
			ModelRenderer body = (ModelRenderer) model.rootBones.get(0), wing0 = body.childModels.get(0), wing1 = body.childModels.get(1);
			// The model is sampled before any tick and again after one; at 20 ticks a second, that
			// one tick is the 0.05 s in the comment below.
			model.setLivingAnimations(fly, 0, 0, 0);
			world.tick();
			model.setLivingAnimations(fly, 0, 0, 0);
			// 0.05 s: halfway from -30 to 30 degrees on z; y keeps the rest angle of the model.
			assertEquals(0, wing0.field_78808_h, 1e-4);
			// -0.6109 rad is about -35 degrees, and wing1 mirrors it with +0.6109.
			assertEquals(-0.6109, wing0.field_78796_g, 1e-4);
			// Five more ticks make six in all, which is 0.3 s.
			for (int tick = 0; tick < 5; tick++)
				world.tick();
			model.setLivingAnimations(fly, 0, 0, 0);
			// 0.3 s loops to 0.1 s, the keyframe at 30 degrees (wing1 mirrors it).
			assertEquals(Math.toRadians(30), wing0.field_78808_h, 1e-4);
			assertEquals(Math.toRadians(-30), wing1.field_78808_h, 1e-4);
			assertEquals(0.6109, wing1.field_78796_g, 1e-4);
		}
	}
}
