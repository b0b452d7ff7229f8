// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
