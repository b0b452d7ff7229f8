// Stand-in for the host's GeckoLib 1.x: plain behaviour only.
package software.bernie.geckolib.animation.render;

import net.minecraft.client.renderer.model.ModelRenderer;
import software.bernie.geckolib.animation.model.AnimatedEntityModel;

/** A bone: a model part that animations find by its name. */
public class AnimatedModelRenderer extends ModelRenderer {
	private String name;

	public AnimatedModelRenderer(AnimatedEntityModel<?> model) {
		super(model);
	}

	public void setModelRendererName(String name) {
		this.name = name;
	}

	public String getModelRendererName() {
		return name;
	}
}
