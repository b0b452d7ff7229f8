// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance {
	private double baseValue;

	public ModifiableAttributeInstance(IAttribute attribute) {
		this.baseValue = attribute.getDefaultValue();
	}

	@Override
	public void func_111128_a(double baseValue) {
		this.baseValue = baseValue;
	}

	@Override
	public double getValue() {
		// Base value only; Minecraft's applies modifiers.
		return baseValue;
	}
}
