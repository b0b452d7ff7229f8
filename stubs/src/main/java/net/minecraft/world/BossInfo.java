// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
	private final ITextComponent name;
	private final Color color;
	private float percent = 1;

	/**
	 * This stub ignores the overlay, which the game's BossInfo stores.
	 */
	public BossInfo(ITextComponent name, Color color, Overlay overlay) {
		this.name = name;
		this.color = color;
	}

	public ITextComponent getName() {
		return name;
	}

	public Color getColor() {
		return color;
	}

	public float getPercent() {
		return percent;
	}

	/** setPercent */
	public void func_186735_a(float percent) {
		this.percent = percent;
	}

	public enum Color {
		RED
	}

	public enum Overlay {
		PROGRESS
	}
}
