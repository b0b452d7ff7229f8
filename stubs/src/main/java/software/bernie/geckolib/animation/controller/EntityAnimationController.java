// Stand-in for the host's GeckoLib 1.x: plain behaviour only.
package software.bernie.geckolib.animation.controller;

import net.minecraft.entity.Entity;
import software.bernie.geckolib.animation.builder.AnimationBuilder;
import software.bernie.geckolib.event.AnimationTestEvent;

public class EntityAnimationController<T extends Entity> {
	private final T entity;
	private final String name;
	public double transitionLengthTicks;
	private final IEntityAnimationPredicate<T> animationPredicate;
	private AnimationBuilder.RawAnimation animation;
	private AnimationBuilder.RawAnimation playing;
	private boolean needsReload;
	private double startTick;

	public EntityAnimationController(T entity, String name, float transitionLengthTicks, IEntityAnimationPredicate<T> animationPredicate) {
		this.entity = entity;
		this.name = name;
		this.transitionLengthTicks = transitionLengthTicks;
		this.animationPredicate = animationPredicate;
	}

	public String getName() {
		return name;
	}

	/** Sets the animation this controller plays; it is taken up on the next reload. */
	public void setAnimation(AnimationBuilder builder) {
		animation = builder.getRawAnimationList().get(0);
	}

	public AnimationBuilder.RawAnimation getCurrentAnimation() {
		return animation;
	}

	public void markNeedsReload() {
		needsReload = true;
	}

	/**
	 * Asks the predicate at the given animation tick; while it holds, takes up the animation set on
	 * it when reloaded, unless that one is already playing, and returns the one playing.
	 */
	public AnimationBuilder.RawAnimation process(double tick, float partialTick) {
		if (!animationPredicate.test(new AnimationTestEvent<>(entity, partialTick)))
			return null;
		if (needsReload && animation != null && (playing == null || !playing.animationName.equals(animation.animationName))) {
			playing = animation;
			startTick = tick;
		}
		needsReload = false;
		return playing;
	}

	/** The tick at which the playing animation started. */
	public double getStartTick() {
		return startTick;
	}

	@FunctionalInterface
	public interface IEntityAnimationPredicate<T extends Entity> {
		boolean test(AnimationTestEvent<T> event);
	}
}
