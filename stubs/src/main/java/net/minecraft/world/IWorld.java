// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IWorld {
	int getLight(BlockPos pos);
}
