// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.network;

public interface IPacket<T> {
	/** Runs the packet on the side that receives it. */
	void processPacket(T handler);
}
