/*
 * Defines a hostile flying mob with its entity type, spawn egg, world spawning, renderer and
 * animated model, all wired into the mod's element system. initElements builds the static entity
 * type and queues it and the egg for registration, init then adds the type to every biome's
 * monster spawn list, and registerModels binds the client renderer. The nested entity swaps in
 * flying movement and navigation, keeps gravity off every tick, and hands animation to a single
 * always-running controller. Taking damage and the initial spawn both run the same animation
 * procedure with the entity passed in a dependency map.
 */
package net.tordazo.housefly.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.tordazo.housefly.HouseflyModElements;
import net.tordazo.housefly.procedures.MetalFlyAnimationProcedure;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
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
public class MetalHouseflyEntity extends HouseflyModElements.ModElement {
	/**
	 * Stays null until initElements runs; the spawn egg supplier, the spawn setup and both entity
	 * constructors read it, so they all depend on initElements having run first.
	 */
	public static EntityType entity = null;
	public MetalHouseflyEntity(HouseflyModElements instance) {
		super(instance, 3);
		// Registering on the mod event bus is what lets the @SubscribeEvent method below receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		entity = (EntityType.Builder.<MetalHouseflyEntity.CustomEntity>func_220322_a(MetalHouseflyEntity.CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(MetalHouseflyEntity.CustomEntity::new).func_220321_a(1.4f, 0.9f))
						.func_206830_a("metal_housefly").setRegistryName("metal_housefly");
		// The suppliers defer reading the static field until registration asks for it, after the
		// assignment above.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -8966610, -6194052, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("metal_housefly_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Every registered biome gets a monster spawn entry with weight 20 and groups of exactly
		// 4.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		// Spawning uses ground placement on the motion-blocking, no-leaves heightmap, with the
		// stock monster spawn check as the extra condition.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// A plain mob renderer with a 0.5 shadow radius draws the animated model below with a
			// fixed texture.
			return new MobRenderer(renderManager, new Modelhousefly(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("housefly:textures/metal_fly.png");
				}
			};
		});
	}
	/**
	 * The living mob: it targets players, flies at them, and reports its animation manager to the
	 * animation library.
	 */
	public static class CustomEntity extends MonsterEntity implements IAnimatedEntity {
		EntityAnimationManager manager = new EntityAnimationManager();
		EntityAnimationController controller;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(MetalHouseflyEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			// The predicate always returns true, so this controller is always active; it must be
			// added to the manager before any animation tick.
			controller = new EntityAnimationController(this, "controller", 1, this::animationPredicate);
			this.manager.addAnimationController(controller);
			// Replacing the move controller and navigator makes move targets and paths resolve in
			// three dimensions instead of along the ground.
			field_70765_h = new FlyingMovementController(this, 10, true);
			field_70699_by = new FlyingPathNavigator(this, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();

			// Flies straight at the attack target and hits it on contact
			this.field_70714_bg.func_75776_a(1, new Goal () {
				{
					this.func_220684_a(EnumSet.of(Flag.MOVE));
				}

				@Override
				public boolean func_75250_a() {

					// It only starts while the move controller has no active target, so it will
					// not interrupt a move already in progress.
					if (CustomEntity.this.func_70638_az() != null && (!CustomEntity.this.func_70605_aq().func_75640_a())) {
						return true;
					} else {
						return false;
					}

				}

				@Override
				public boolean func_75253_b() {

					// It keeps running while the move controller is still heading somewhere and
					// the target exists and is alive.
					return CustomEntity.this.func_70605_aq().func_75640_a() && CustomEntity.this.func_70638_az() != null && CustomEntity.this.func_70638_az().func_70089_S();

				}

				@Override
				public void func_75249_e() {
					LivingEntity target = CustomEntity.this.func_70638_az();
					// Aiming at the eye position rather than the feet makes the fly head for the
					// middle or upper part of the target's body.
					Vec3d target_vec = target.func_174824_e(1.0F);
					CustomEntity.this.field_70765_h.func_75642_a(target_vec.field_72450_a, target_vec.field_72448_b, target_vec.field_72449_c, 1);
				}

				@Override
				public void func_75246_d() {
					LivingEntity target = CustomEntity.this.func_70638_az();
					// An attack only happens when the two hitboxes overlap, so damage needs actual
					// contact.
					if (CustomEntity.this.func_174813_aQ().func_72326_a(target.func_174813_aQ()))
						CustomEntity.this.func_70652_k(target);
					else {
						double dis = CustomEntity.this.func_70068_e(target);
						// The distance is squared, so 16 means within 4 blocks; at 3 blocks the
						// squared value is 9 and the fly re-aims at the moving target, while
						// farther away it keeps its earlier heading.
						if (dis < 16) {
							Vec3d target_vec = target.func_174824_e(1.0F);
							CustomEntity.this.field_70765_h.func_75642_a(target_vec.field_72450_a, target_vec.field_72448_b, target_vec.field_72449_c, 1);
						}
					}

				}
			});
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 0.8, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					// Each axis is offset by a value in [-16, 16): nextFloat of 0.75 gives (1.5 -
					// 1) * 16 = 8 blocks; the Y offset too lets wander points lie above or below
					// the fly.
					double dir_x = CustomEntity.this.func_226277_ct_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_y = CustomEntity.this.func_226278_cu_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_z = CustomEntity.this.func_226281_cx_() + ((random.nextFloat() * 2 - 1) * 16);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			// Priorities 5 to 7 choose targets in order: any player, then server players, then
			// whatever last hurt the fly.
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, ServerPlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(7, new HurtByTargetGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The hurt and death sounds are looked up by name in the sound registry, borrowing the
			// bee sounds.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.death"));
		}

		@Override
		public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
			// Returning false here means a fall never deals damage.
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			{
				// The procedure receives the entity under the key "entity" and runs before the
				// damage is applied by super.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				MetalFlyAnimationProcedure.executeProcedure($_dependencies);
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData livingdata, CompoundNBT tag) {
			// The spawn data from super is kept and returned unchanged; the procedure only runs as
			// a side effect after it.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				MetalFlyAnimationProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Attributes that already exist are set only when found; the last two are registered
			// first if absent, so the set that follows each one cannot hit null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1.1);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
		}

		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		// Gravity is always kept off, whatever is requested
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Gravity is reapplied after each living tick, so anything that changed it in between
			// is overwritten.
			this.func_189654_d(true);
		}

		private <E extends Entity> boolean animationPredicate(AnimationTestEvent<E> event) {
			// A one-tick transition plus a reload request on every test keeps animation changes
			// near instant.
			this.controller.transitionLengthTicks = 1.0;
			this.controller.markNeedsReload();
			return true;
		}

		@Override
		public EntityAnimationManager getAnimationManager() {
			return this.manager;
		}

		
	}

	public static class Modelhousefly extends AnimatedEntityModel {
		private final AnimatedModelRenderer body;
		private final AnimatedModelRenderer wing0;
		private final AnimatedModelRenderer wing1;
		public Modelhousefly() {
			// The 48 by 48 texture size has to match the texture sheet, or the UV offsets below
			// land on the wrong pixels.
			field_78090_t = 48;
			field_78089_u = 48;
			body = new AnimatedModelRenderer(this);
			body.func_78793_a(0.0F, 15.0F, 0.0F);
			// The main body is an 8-unit cube centred on its pivot; the two 4 by 5 by 4 boxes
			// after it share UV offset 0,22 and so use the same texture region.
			body.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
			body.func_78784_a(0, 22).func_228303_a_(-5.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			body.func_78784_a(0, 22).func_228303_a_(1.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			body.setModelRendererName("body");
			this.registerModelRenderer(body);
			wing0 = new AnimatedModelRenderer(this);
			wing0.func_78793_a(-4.0F, -4.0F, -2.0F);
			// Adding each wing as a child of the body makes it follow the body's rotation and
			// position.
			body.func_78792_a(wing0);
			// The wings are yawed by plus and minus 0.6109 radians, about 35 degrees, so they
			// splay out sideways from the back.
			setRotationAngle(wing0, 0.0F, -0.6109F, 0.0F);
			// A depth of 0 makes each wing a flat 6 by 6 plane.
			wing0.func_78784_a(12, 16).func_228303_a_(-5.0F, 0.0F, -1.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);
			wing0.setModelRendererName("wing0");
			this.registerModelRenderer(wing0);
			wing1 = new AnimatedModelRenderer(this);
			wing1.func_78793_a(4.0F, -4.0F, -2.0F);
			body.func_78792_a(wing1);
			setRotationAngle(wing1, 0.0F, 0.6109F, 0.0F);
			wing1.func_78784_a(0, 16).func_228303_a_(-1.0F, 0.0F, -1.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);
			wing1.setModelRendererName("wing1");
			this.registerModelRenderer(wing1);
			// Only the body is a root bone; the wings are reached through it.
			this.rootBones.add(body);
		}

		@Override
		public ResourceLocation getAnimationFileLocation() {
			return new ResourceLocation("housefly", "animations/metal_housefly.json");
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Head angles arrive in degrees and are turned to radians by dividing by 180/π; a 90
			// degree yaw becomes about 1.5708 on the body.
			this.body.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.body.field_78795_f = headPitch / (180F / (float) Math.PI);
		}
	}
}
