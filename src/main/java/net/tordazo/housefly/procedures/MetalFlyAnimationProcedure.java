package net.tordazo.housefly.procedures;

import java.util.Map;

import software.bernie.geckolib.animation.builder.AnimationBuilder;
import software.bernie.geckolib.entity.IAnimatedEntity;

public class MetalFlyAnimationProcedure {
	/** Sets the "controller" of the entity under "entity" to its looping fly animation. */
	public static void executeProcedure(Map<String, Object> dependencies) {
		IAnimatedEntity entity = (IAnimatedEntity) dependencies.get("entity");
		entity.getAnimationManager().get("controller").setAnimation(new AnimationBuilder().addAnimation("animation.metal_housefly.fly", true));
	}
}
