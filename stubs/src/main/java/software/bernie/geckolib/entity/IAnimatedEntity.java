// Stand-in for the host's GeckoLib 1.x: plain behaviour only.
package software.bernie.geckolib.entity;

import software.bernie.geckolib.manager.EntityAnimationManager;

public interface IAnimatedEntity {
	EntityAnimationManager getAnimationManager();
}
