// Stand-in for the host's GeckoLib 1.x: plain behaviour only.
package software.bernie.geckolib.manager;

import java.util.HashMap;

import software.bernie.geckolib.animation.controller.EntityAnimationController;

/** The entity's animation controllers by name. */
public class EntityAnimationManager extends HashMap<String, EntityAnimationController> {
	public void addAnimationController(EntityAnimationController controller) {
		put(controller.getName(), controller);
	}
}
