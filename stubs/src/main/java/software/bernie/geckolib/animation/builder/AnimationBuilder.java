// Stand-in for the host's GeckoLib 1.x: plain behaviour only.
package software.bernie.geckolib.animation.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<RawAnimation> animationList = new ArrayList<>();

	public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
		animationList.add(new RawAnimation(animationName, shouldLoop));
		return this;
	}

	public List<RawAnimation> getRawAnimationList() {
		return animationList;
	}

	public static class RawAnimation {
		public final String animationName;
		public final Boolean loop;

		public RawAnimation(String animationName, Boolean loop) {
			this.animationName = animationName;
			this.loop = loop;
		}
	}
}
