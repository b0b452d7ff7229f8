// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.item;

public class ItemGroup {
	/** MISC */
	public static final ItemGroup field_78026_f = new ItemGroup("misc");
	private final String label;

	private ItemGroup(String label) {
		this.label = label;
	}

	public String getTabLabel() {
		return label;
	}
}
