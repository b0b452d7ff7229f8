/*
 * Defines a flying monster called housefly, its spawn egg, its natural spawning in every biome and
 * its client renderer and model. The constructor subscribes the element to the mod event bus, and
 * initElements builds the entity type into the static field entity. init and registerModels both
 * read that field, so initElements must run before them or they get null. CustomEntity runs
 * FlyAnimationProcedure when hurt and when first spawned, with its geckolib animation manager and
 * controller on the entity. Modelhousefly supplies the cubes, the rotation from head angles and
 * the animation file location.
 */
package net.tordazo.housefly.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.tordazo.housefly.HouseflyModElements;
import net.tordazo.housefly.procedures.FlyAnimationProcedure;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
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
public class HouseflyEntity extends HouseflyModElements.ModElement {
	/**
	 * Null until initElements runs; the spawn-packet constructor, the spawn egg supplier, init and
	 * registerModels all read it, so none of them may run first.
	 */
	public static EntityType entity = null;
	public HouseflyEntity(HouseflyModElements instance) {
		super(instance, 1);
		// Registering on the mod event bus is what delivers ModelRegistryEvent to the
		// @SubscribeEvent method registerModels.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// CustomEntity::new serves as both the server factory and the client factory, and the same
		// string "housefly" is passed to func_206830_a and setRegistryName.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(1.4f, 0.9f).func_206830_a("housefly")
				.setRegistryName("housefly");
		// The supplier reads the static field when called rather than capturing it here, so it
		// sees the value built just above.
		elements.entities.add(() -> entity);
		// The two colour arguments are packed RGB values passed as signed ints.
		elements.items.add(() -> new SpawnEggItem(entity, -8966610, -6194052, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("housefly_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Each biome returned by the registry gets one entry with weight 20 and a group size of
		// exactly 4 (minimum and maximum both 4).
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		// This spawn rule pairs with the MONSTER classification given above and reuses the check
		// from MonsterEntity.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The anonymous renderer returns the same texture for every entity, and 0.5f is its shadow
		// size.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modelhousefly(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("housefly:textures/fly.png");
					}
				});
	}
	/**
	 * Flying mob whose goals, attributes and animation hooks are set up below; it also holds
	 * per-entity animation state.
	 */
	public static class CustomEntity extends CreatureEntity implements IAnimatedEntity {
		EntityAnimationManager manager = new EntityAnimationManager();
		/**
		 * Field initialisers run before the constructor body, so the controller already exists
		 * when the constructor adds it to the manager.
		 */
		EntityAnimationController controller = new EntityAnimationController(this, "controller", 1, this::animationPredicate);

		/**
		 * Sets a one-tick transition and marks the controller for reload on every test, then
		 * returns true so the animation is never held back.
		 */
		private <E extends Entity> boolean animationPredicate(AnimationTestEvent<E> event) {
			controller.transitionLengthTicks = 1;
			controller.markNeedsReload();
			return true;
		}

		public EntityAnimationManager getAnimationManager() {
			return manager;
		}

		/**
		 * Client-side construction ignores the packet and uses the static entity type, which must
		 * already be set.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			this.manager.addAnimationController(controller);
			// The flying movement controller and navigator replace the ones from the superclass
			// constructor, so path targets may lie above the ground.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		protected void func_184651_r() {
			super.func_184651_r();
			// Priority 1 is the lowest number here, so this wander is tried before the others; its
			// target is any point in a cube around the mob.
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0.8, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					// Each axis moves by (r*2-1)*16 blocks, where r is in [0,1); r=0.75 gives +8,
					// and r=0 gives -16, so offsets lie in [-16, 16).
					double dir_x = CustomEntity.this.func_226277_ct_() + ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					double dir_y = CustomEntity.this.func_226278_cu_() + ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					double dir_z = CustomEntity.this.func_226281_cx_() + ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1));
			// Added to field_70715_bh, a different selector from the movement goals, so its
			// priority 4 is ranked separately from theirs.
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(6, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.death"));
		}

		/**
		 * Returns false for every fall distance and multiplier.
		 */
		@Override
		public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
			return false;
		}

		/**
		 * The procedure runs before super, so it fires on each call even if the superclass then
		 * rejects the damage; a fresh map holding only "entity" is built each time.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				FlyAnimationProcedure.executeProcedure($_dependencies);
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData livingdata,
				CompoundNBT tag) {
			// super runs first and its result is returned unchanged; the procedure only adds a
			// side effect after it.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				FlyAnimationProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The first three attributes are set only when the superclass already has them; a
			// missing one is silently skipped.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// These two are registered when absent, so the unguarded gets at 205 and 208 cannot
			// see null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
		}

		/**
		 * Empty body: none of the superclass handling for this call runs.
		 */
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean ignored) {
			// The argument is ignored; true is always passed on.
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Re-applies true after each super call. Any other caller, superclass code included,
			// also reaches the override above and gets true.
			this.func_189654_d(true);
		}
	}

	/**
	 * Texture space is 48 by 48; body is the only root, and both wings hang from it as children,
	 * so they move with it.
	 */
	public static class Modelhousefly extends AnimatedEntityModel {
		private final AnimatedModelRenderer body;
		private final AnimatedModelRenderer wing0;
		private final AnimatedModelRenderer wing1;

		public Modelhousefly() {
			this.field_78090_t = 48;
			this.field_78089_u = 48;

			body = new AnimatedModelRenderer(this);
			body.func_78793_a(0.0F, 15.0F, 0.0F);
			body.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
			// Both side boxes take texture offset (0,22), so they share the same texture area,
			// mirrored in position about x=0.
			body.func_78784_a(0, 22).func_228303_a_(-5.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			body.func_78784_a(0, 22).func_228303_a_(1.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			body.setModelRendererName("body");
			this.registerModelRenderer(body);

			wing0 = new AnimatedModelRenderer(this);
			wing0.func_78793_a(-4.0F, -4.0F, -2.0F);
			body.func_78792_a(wing0);
			// The wings turn by opposite angles of 0.6109 radians about the y axis; their boxes
			// have zero height, so each is a flat plane.
			setRotationAngle(wing0, 0.0F, -0.6109F, 0.0F);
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

			// Only body is listed as a root; the wings are reached through body's children.
			this.rootBones.add(body);
		}

		@Override
		public ResourceLocation getAnimationFileLocation() {
			return new ResourceLocation("housefly", "animations/housefly.json");
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Degrees to radians: dividing by 180/π (about 57.2958) turns a yaw of 90 into about
			// 1.5708; the head angles turn the whole body, wings included.
			this.body.field_78796_g = netHeadYaw / (float) (180 / Math.PI);
			this.body.field_78795_f = headPitch / (float) (180 / Math.PI);
		}
	}
}
