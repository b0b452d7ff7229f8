// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.item;

import net.minecraft.entity.EntityType;

public class SpawnEggItem extends Item {
	private final EntityType<?> type;
	private final int primaryColor;
	private final int secondaryColor;

	public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Item.Properties properties) {
		super(properties);
		this.type = type;
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
	}

	public EntityType<?> getType() {
		return type;
	}

	/** The egg's colour for tint layer 0 or 1. */
	public int getColor(int tintIndex) {
		return tintIndex == 0 ? primaryColor : secondaryColor;
	}
}
