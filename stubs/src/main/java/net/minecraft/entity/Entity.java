// Stand-in for the host (Minecraft 1.15.2): plain behaviour only.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
	private static int nextEntityId;
	private final EntityType<?> type;
	/** world */
	public World field_70170_p;
	private final Random rand = new Random();
	private int entityId = nextEntityId++;
	public int ticksExisted;
	private double posX, posY, posZ;
	private boolean noGravity;
	protected boolean dead;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
	}

	public void tick() {
		// Only counts ticks; Minecraft's also moves the entity and handles fire, water and
		// portals.
		ticksExisted++;
	}

	public EntityType<?> getType() {
		return type;
	}

	public int getEntityId() {
		return entityId;
	}

	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	/** getPosX */
	public double func_226277_ct_() {
		return posX;
	}

	/** getPosY */
	public double func_226278_cu_() {
		return posY;
	}

	/** getPosZ */
	public double func_226281_cx_() {
		return posZ;
	}

	/** getRNG */
	public Random func_70681_au() {
		return rand;
	}

	public float getWidth() {
		return type.getWidth();
	}

	/** getBoundingBox: the type's size standing on the position. */
	public AxisAlignedBB func_174813_aQ() {
		double half = getWidth() / 2;
		return new AxisAlignedBB(posX - half, posY, posZ - half, posX + half, posY + type.getHeight(), posZ + half);
	}

	/** getEyePosition: eyes at 0.85 of the height. */
	public Vec3d func_174824_e(float partialTicks) {
		return new Vec3d(posX, posY + type.getHeight() * 0.85F, posZ);
	}

	/** getDistanceSq */
	public double func_70068_e(Entity other) {
		double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
		return dx * dx + dy * dy + dz * dz;
	}

	/** isAlive */
	public boolean func_70089_S() {
		return !dead;
	}

	/** getDisplayName */
	public ITextComponent func_145748_c_() {
		// Type name only; Minecraft's uses any custom name, team formatting and a hover event.
		return new TranslationTextComponent(type.getTranslationKey());
	}

	/** setNoGravity */
	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean hasNoGravity() {
		return noGravity;
	}

	/** updateFallState: the stand-in's world has no blocks, so nothing lands and nothing is done here. */
	protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	/** createSpawnPacket */
	public abstract IPacket<?> func_213297_N();

	/** addTrackingPlayer */
	public void func_184178_b(ServerPlayerEntity player) {
	}

	/** removeTrackingPlayer */
	public void func_184203_c(ServerPlayerEntity player) {
	}

	/** attackEntityFrom: an entity that isn't living takes no damage. */
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/** isNonBoss */
	public boolean func_184222_aU() {
		return true;
	}
}
