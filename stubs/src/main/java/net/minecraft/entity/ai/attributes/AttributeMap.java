// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap {
	@Override
	protected IAttributeInstance createInstance(IAttribute attribute) {
		return new ModifiableAttributeInstance(attribute);
	}
}
