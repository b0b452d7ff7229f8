// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAttributeMap {
	private final Map<IAttribute, IAttributeInstance> instances = new HashMap<>();

	/** registerAttribute: starts at the attribute's default value. */
	public IAttributeInstance func_111150_b(IAttribute attribute) {
		IAttributeInstance instance = createInstance(attribute);
		instances.put(attribute, instance);
		return instance;
	}

	protected abstract IAttributeInstance createInstance(IAttribute attribute);

	public IAttributeInstance getAttributeInstance(IAttribute attribute) {
		return instances.get(attribute);
	}
}
