// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.nbt;

public class CompoundNBT {
}
