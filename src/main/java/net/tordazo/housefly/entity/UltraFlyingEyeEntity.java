/*
 * Defines a flying monster type registered as "ultra_flying_eye", with a spawn egg, a monster
 * spawn entry in each registered biome, and a client renderer that draws an animated model with
 * one fixed texture. initElements builds the type into the static entity field, which the egg and
 * entity suppliers, the biome setup, the renderer and the packet constructor all read later, so it
 * has to run before any of them. CustomEntity moves with flying movement and path-finding, runs
 * UltraFlyingEyeAnimationProcedure when it is damaged and when it is first set up, keeps a red
 * boss bar's progress up to date, and holds gravity off. Modelhousefly builds a body bone with two
 * wing bones under it for the animation file to drive.
 */
package net.tordazo.housefly.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.tordazo.housefly.HouseflyModElements;
import net.tordazo.housefly.procedures.UltraFlyingEyeAnimationProcedure;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfo;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animation.controller.EntityAnimationController;
import software.bernie.geckolib.animation.model.AnimatedEntityModel;
import software.bernie.geckolib.animation.render.AnimatedModelRenderer;
import software.bernie.geckolib.entity.IAnimatedEntity;
import software.bernie.geckolib.event.AnimationTestEvent;
import software.bernie.geckolib.manager.EntityAnimationManager;

@HouseflyModElements.ModElement.Tag
public class UltraFlyingEyeEntity extends HouseflyModElements.ModElement {
	/**
	 * Stays null until initElements assigns it, so any code that reads it earlier gets null.
	 */
	public static EntityType entity = null;
	public UltraFlyingEyeEntity(HouseflyModElements instance) {
		super(instance, 9);
		// Registering on the mod event bus is what delivers ModelRegistryEvent to the
		// @SubscribeEvent method registerModels.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The custom client factory lets the client build the entity from the Forge spawn packet
		// that func_213297_N sends, through the packet constructor.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(1.4f, 0.9f)).func_206830_a("ultra_flying_eye")
						.setRegistryName("ultra_flying_eye");
		// The suppliers read entity only when they are called, so they see the type assigned on
		// the line above rather than the null it started as.
		elements.entities.add(() -> entity);
		// Each call to this supplier builds a new egg item for the type, with the two egg colours
		// given as packed ints.
		elements.items
				.add(() -> new SpawnEggItem(entity, -8966610, -6194052,
						new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("ultra_flying_eye_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Weight 20 with a minimum and maximum group size of 4 means each successful spawn places
		// exactly four of these monsters.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		// The entity flies, but its spawn placement is still ON_GROUND and uses MonsterEntity's
		// own spawn check.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The third argument, 0.5f, is the renderer's shadow size. The texture returned below is
		// the same for every entity instance.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modelhousefly(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("housefly:textures/ultra_eye_fly.png");
					}
				});
	}

	public static class CustomEntity extends MonsterEntity implements IAnimatedEntity {
		/**
		 * The controller is added to this manager in the constructor. Field initialisers run after
		 * the superclass constructor and before the constructor body, so the controller already
		 * exists when it is added.
		 */
		EntityAnimationManager manager = new EntityAnimationManager();
		EntityAnimationController controller = new EntityAnimationController(this, "controller", 1f,
				this::animationPredicate);

		/**
		 * This is called as the controller's predicate. Each call sets a one-tick transition and
		 * marks the controller for reload, and returning true keeps its animation playing.
		 */
		private <E extends Entity> boolean animationPredicate(AnimationTestEvent<E> event) {
			controller.transitionLengthTicks = 1;
			controller.markNeedsReload();
			return true;
		}

		@Override
		public EntityAnimationManager getAnimationManager() {
			return manager;
		}

		/**
		 * The packet's contents are not read. The type comes from the static field, so that field
		 * must already be set when the client spawns the entity.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(UltraFlyingEyeEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			this.manager.addAnimationController(controller);
			// The flying movement controller and flying path navigator replace the defaults set up
			// by the superclass, so the entity steers and finds paths through the air.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Sends Forge's entity-spawn message, which the client handles through the custom
			// client factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * The hurt and death sounds are looked up in the sound registry by name on every call.
		 */
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.death"));
		}

		@Override
		public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
			// Returns false without calling super, so the superclass handling for this call never
			// runs.
			return false;
		}

		/**
		 * The procedure runs before super, so it fires even when super rejects the damage.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// A new map is built on each call, holding the entity, its three coordinates and its
			// world under the keys the procedure takes.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", this);
			$_dependencies.put("x", this.func_226277_ct_());
			$_dependencies.put("y", this.func_226278_cu_());
			$_dependencies.put("z", this.func_226281_cx_());
			$_dependencies.put("world", field_70170_p);
			UltraFlyingEyeAnimationProcedure.executeProcedure($_dependencies);
			return super.func_70097_a(source, amount);
		}

		@Override
		public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason,
				ILivingEntityData livingdata, CompoundNBT tag) {
			// The superclass runs first and its result is kept. The procedure then runs and the
			// result is returned unchanged; here "world" is the IWorld passed in, not the entity's
			// own world field.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", this);
			$_dependencies.put("x", this.func_226277_ct_());
			$_dependencies.put("y", this.func_226278_cu_());
			$_dependencies.put("z", this.func_226281_cx_());
			$_dependencies.put("world", world);
			UltraFlyingEyeAnimationProcedure.executeProcedure($_dependencies);
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each of the first three attributes gets a base value (0.3, 25 and 1.1) only if it is
			// already registered.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1.1D);
			// The last two attributes are registered when missing, so setting their base values (8
			// and 0.3) on the next lines cannot find them absent.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3D);
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * Built at construction with a red colour and a progress overlay. Its title comes from
		 * func_145748_c_() at that moment.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.RED,
				BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			// Works as a pair with the next override: each first runs the superclass method, then
			// passes the same player to the boss bar. This keeps the bar's player set in step with
			// the entity's own handling.
			super.func_184178_b(player);
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(ServerPlayerEntity player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		@Override
		public void func_70619_bc() {
			super.func_70619_bc();
			// Sets the bar's progress to the quotient of the two getters on every call.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}

		/**
		 * The empty body means the superclass's handling for these arguments never happens.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		// Gravity is always disabled, whatever value is requested
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Reapplied after super on every call, so any gravity change made during the
			// superclass update is overwritten.
			this.func_189654_d(true);
		}
	}

	public static class Modelhousefly extends AnimatedEntityModel {
		private final AnimatedModelRenderer body, wing0, wing1;

		public Modelhousefly() {
			// Both texture dimensions are 48, and the UV offsets given below are measured in that
			// space.
			field_78090_t = 48;
			field_78089_u = 48;
			body = new AnimatedModelRenderer(this);
			body.func_78793_a(0.0F, 15.0F, 0.0F);
			// The 8x8x8 cube spans -4 to 4 around the pivot. The two 4x5x4 boxes sit at x -5..-1
			// and 1..5 and share the UV offset (0, 22).
			body.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
			body.func_78784_a(0, 22).func_228303_a_(-5.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			body.func_78784_a(0, 22).func_228303_a_(1.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			// The animation file at getAnimationFileLocation refers to bones by these names.
			body.setModelRendererName("body");
			this.registerModelRenderer(body);
			wing0 = new AnimatedModelRenderer(this);
			// The pivot (-4, -4, -2) is relative to the body, because the wing is added as the
			// body's child. The wing is a flat 6x0x6 plane, turned -0.6109 rad (about -35 degrees)
			// around Y.
			wing0.func_78793_a(-4.0F, -4.0F, -2.0F);
			body.func_78792_a(wing0);
			setRotationAngle(wing0, 0.0F, -0.6109F, 0.0F);
			wing0.func_78784_a(12, 16).func_228303_a_(-5.0F, 0.0F, -1.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);
			wing0.setModelRendererName("wing0");
			this.registerModelRenderer(wing0);
			wing1 = new AnimatedModelRenderer(this);
			// Mirrors wing0: its pivot is at x = +4, it is turned +0.6109 rad, and it takes its
			// texture from (0, 16) instead of (12, 16).
			wing1.func_78793_a(4.0F, -4.0F, -2.0F);
			body.func_78792_a(wing1);
			setRotationAngle(wing1, 0.0F, 0.6109F, 0.0F);
			wing1.func_78784_a(0, 16).func_228303_a_(-1.0F, 0.0F, -1.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);
			wing1.setModelRendererName("wing1");
			this.registerModelRenderer(wing1);
			// Only the body is a root bone; the wings are reached through it as its children.
			this.rootBones.add(body);
		}

		@Override
		public ResourceLocation getAnimationFileLocation() {
			return new ResourceLocation("housefly", "animations/ultra_flying_eye.json");
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Dividing by 180/π turns degrees into radians, so a yaw of 90 gives about 1.5708. The
			// whole body follows the head angles, and limb swing and age are ignored.
			this.body.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.body.field_78795_f = headPitch / (180F / (float) Math.PI);
		}
	}
}
