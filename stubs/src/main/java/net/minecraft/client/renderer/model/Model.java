// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.client.renderer.model;

public abstract class Model {
	/** textureWidth */
	public int field_78090_t = 64;
	/** textureHeight */
	public int field_78089_u = 32;
}
