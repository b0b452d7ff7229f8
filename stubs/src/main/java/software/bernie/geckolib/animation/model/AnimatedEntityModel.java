// Stand-in for the host's GeckoLib 1.x: plain behaviour only.
package software.bernie.geckolib.animation.model;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib.animation.builder.AnimationBuilder;
import software.bernie.geckolib.animation.controller.EntityAnimationController;
import software.bernie.geckolib.animation.render.AnimatedModelRenderer;
import software.bernie.geckolib.entity.IAnimatedEntity;

public abstract class AnimatedEntityModel<T extends Entity> extends EntityModel<T> {
	public List<AnimatedModelRenderer> rootBones = new ArrayList<>();
	private final Map<String, AnimatedModelRenderer> bones = new HashMap<>();
	private final Map<String, float[]> restRotations = new HashMap<>();
	private JsonObject animations;

	/** Registers the bone under its name, with its rotation now as its rest rotation. */
	public void registerModelRenderer(AnimatedModelRenderer bone) {
		bones.put(bone.getModelRendererName(), bone);
		restRotations.put(bone.getModelRendererName(), new float[] {bone.field_78795_f, bone.field_78796_g, bone.field_78808_h});
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/** The Bedrock animation JSON, as assets/<namespace>/<path>. */
	public abstract ResourceLocation getAnimationFileLocation();

	/**
	 * For each controller whose predicate holds, sets each bone of the playing animation to its rest
	 * rotation plus the animation's rotation, in degrees, at the entity's animation time.
	 */
	@Override
	public void setLivingAnimations(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
		double tick = entity.ticksExisted + partialTick;
		for (EntityAnimationController<?> controller : ((IAnimatedEntity) entity).getAnimationManager().values()) {
			AnimationBuilder.RawAnimation playing = controller.process(tick, partialTick);
			if (playing == null)
				continue;
			JsonObject animation = getAnimations().getAsJsonObject(playing.animationName);
			double time = (tick - controller.getStartTick()) / 20;
			if (playing.loop)
				time %= animation.get("animation_length").getAsDouble();
			// Only each bone's rotation keyframes are applied here. The GeckoLib library also
			// animates bones' position and scale.
			for (Map.Entry<String, JsonElement> bone : animation.getAsJsonObject("bones").entrySet()) {
				float[] rotation = keyframe(bone.getValue().getAsJsonObject().get("rotation"), time);
				float[] rest = restRotations.get(bone.getKey());
				setRotationAngle(bones.get(bone.getKey()), rest[0] + (float) Math.toRadians(rotation[0]),
						rest[1] + (float) Math.toRadians(rotation[1]), rest[2] + (float) Math.toRadians(rotation[2]));
			}
		}
	}

	private JsonObject getAnimations() {
		if (animations == null) {
			ResourceLocation location = getAnimationFileLocation();
			// This stub reads the animation file once, straight from the classpath, and keeps it.
			// GeckoLib loads animation files through Minecraft's resource manager instead.
			animations = JsonParser.parseReader(new InputStreamReader(getClass().getClassLoader()
					.getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath()), StandardCharsets.UTF_8))
					.getAsJsonObject().getAsJsonObject("animations");
		}
		return animations;
	}

	/** A constant [x, y, z], or keyframes by time in seconds, linear between them and held beyond them. */
	private static float[] keyframe(JsonElement value, double time) {
		if (value.isJsonArray())
			return values(value.getAsJsonArray());
		TreeMap<Double, float[]> frames = new TreeMap<>();
		for (Map.Entry<String, JsonElement> frame : value.getAsJsonObject().entrySet())
			frames.put(Double.valueOf(frame.getKey()), values(frame.getValue().getAsJsonArray()));
		Map.Entry<Double, float[]> before = frames.floorEntry(time), after = frames.ceilingEntry(time);
		if (before == null || after == null)
			return (before == null ? after : before).getValue();
		double span = after.getKey() - before.getKey();
		float part = span == 0 ? 0 : (float) ((time - before.getKey()) / span);
		float[] result = new float[3];
		for (int axis = 0; axis < 3; axis++)
			result[axis] = before.getValue()[axis] + (after.getValue()[axis] - before.getValue()[axis]) * part;
		return result;
	}

	private static float[] values(JsonArray array) {
		return new float[] {array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat()};
	}
}
