/*
 * Defines and registers a flying, boss-style monster, along with its spawn egg, biome spawning,
 * renderer and animated model. initElements builds the entity type into the static field and hands
 * suppliers to the shared element lists. init later reads that field to add spawn entries, so it
 * has to run after initElements. On the client, registerModels pairs the type with a MobRenderer
 * over Modelhousefly. CustomEntity keeps itself weightless every tick, drives a red boss bar from
 * its health, and runs UltraMetalFlyAnimationProcedure on spawn and on every hit.
 */
package net.tordazo.housefly.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.tordazo.housefly.HouseflyModElements;
import net.tordazo.housefly.procedures.UltraMetalFlyAnimationProcedure;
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
public class UltraMetalHouseflyEntity extends HouseflyModElements.ModElement {
	/**
	 * Stays null until initElements runs; the spawn-packet constructor, the spawn egg, the biome
	 * setup and the renderer all read it afterwards.
	 */
	public static EntityType entity = null;
	public UltraMetalHouseflyEntity(HouseflyModElements instance) {
		super(instance, 5);
		// Registering on the mod event bus is what lets registerModels receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The hitbox is 1.4 wide and 0.9 tall. Clients track the entity within 64 blocks and get
		// position updates every 3 ticks, including velocity. The client factory lets the spawn
		// packet rebuild the entity on the client.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(1.4f, 0.9f)).func_206830_a("ultra_metal_housefly")
						.setRegistryName("ultra_metal_housefly");
		// A supplier, not the value, so the registry reads the field only when it consumes the
		// list, after the assignment above.
		elements.entities.add(() -> entity);
		elements.items
				.add(() -> new SpawnEggItem(entity, -8966610, -6194052, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
						.setRegistryName("ultra_metal_housefly_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			// Adds the type to every registered biome's monster list with weight 20 and groups of
			// exactly 4 (min and max are both 4).
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		}
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// The shadow radius is 0.5. The texture is the same for every instance, whatever
			// entity is passed.
			return new MobRenderer(renderManager, new Modelhousefly(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("housefly:textures/metal_fly.png");
				}
			};
		});
	}
	public static class CustomEntity extends MonsterEntity implements IAnimatedEntity{
		EntityAnimationManager manager = new EntityAnimationManager();
		/**
		 * The predicate refers back to this field. That is fine because it only runs after
		 * construction, once the field is set.
		 */
		EntityAnimationController controller = new EntityAnimationController(this, "controller", 1.0F, this::animationPredicate);
	
		/**
		 * Each call sets a one-tick transition, asks the controller to reload and returns true, so
		 * the predicate never blocks the controller.
		 */
		private <E extends Entity> boolean animationPredicate(AnimationTestEvent<E> event) {
			controller.transitionLengthTicks = 1;
			controller.markNeedsReload();
			return true;
		}
	
		@Override
		public EntityAnimationManager getAnimationManager() {
			return this.manager;
		}
		/**
		 * Used by the client factory; it delegates through the static type, so it depends on
		 * initElements having run.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Killing it gives no experience, and the AI is left switched on.
			field_70728_aV = 0;
			func_94061_f(false);
			// Without this registration the animation manager would never tick the controller.
			manager.addAnimationController(controller);
			// Flying movement and path navigation replace the ground defaults, so the entity can
			// move without gravity.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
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

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Hurt and death sounds are looked up by the vanilla bee sound names on each call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bee.death"));
		}

		@Override
		public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				$_dependencies.put("x", this.func_226277_ct_());
				$_dependencies.put("y", this.func_226278_cu_());
				$_dependencies.put("z", this.func_226281_cx_());
				$_dependencies.put("world", field_70170_p);
				UltraMetalFlyAnimationProcedure.executeProcedure($_dependencies);
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason,
				ILivingEntityData livingdata, CompoundNBT tag) {
			// The super result is kept and returned unchanged; the procedure only adds side
			// effects, using the spawn world it was given.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				$_dependencies.put("x", this.func_226277_ct_());
				$_dependencies.put("y", this.func_226278_cu_());
				$_dependencies.put("z", this.func_226281_cx_());
				$_dependencies.put("world", world);
				UltraMetalFlyAnimationProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Speed 0.3, max health 250 and armor 2.2 are set only when super has already
			// registered those attributes.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(250);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2.2);
			// Attack damage and flying speed are registered if absent, so the unconditional sets
			// after each check never hit null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(18);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * Built from the display name when the entity is constructed.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.RED,
				BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			// The bar is shown only to players currently tracking the entity and removed when they
			// stop.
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
			// The bar fill is current health over max health; for example, 125 of 250 gives 0.5.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}

		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Gravity is switched off again every tick after super's update, so anything that
			// changes it lasts at most one tick.
			this.func_189654_d(true);
		}
	}

	public static class Modelhousefly extends AnimatedEntityModel{
	    private final AnimatedModelRenderer body;
	    private final AnimatedModelRenderer wing0;
	    private final AnimatedModelRenderer wing1;

	    public Modelhousefly() {
	        // The texture atlas is 48 by 48; the UV offsets below index into it.
	        field_78090_t = 48;
	        field_78089_u = 48;

	        body = new AnimatedModelRenderer(this);
	        body.func_78793_a(0.0F, 15.0F, 0.0F);
	        // An 8-unit cube centred on a pivot 15 units down, plus two 4x5x4 blocks that share
	        // one texture region.
	        body.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
	        body.func_78784_a(0, 22).func_228303_a_(-5.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
	        body.func_78784_a(0, 22).func_228303_a_(1.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
	        this.body.setModelRendererName("body");
	        this.registerModelRenderer(this.body);

	        wing0 = new AnimatedModelRenderer(this);
	        wing0.func_78793_a(-4.0F, -4.0F, -2.0F);
	        // Each wing is a zero-thickness 6x6 plane attached to the body, so it moves with it.
	        // The two wings are yawed by opposite amounts of 0.6109 rad (about 35 degrees).
	        this.body.func_78792_a(wing0);
	        setRotationAngle(wing0, 0.0F, -0.6109F, 0.0F);
	        wing0.func_78784_a(12, 16).func_228303_a_(-5.0F, 0.0F, -1.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);
	        this.wing0.setModelRendererName("wing0");
	        this.registerModelRenderer(this.wing0);

	        wing1 = new AnimatedModelRenderer(this);
	        wing1.func_78793_a(4.0F, -4.0F, -2.0F);
	        this.body.func_78792_a(wing1);
	        setRotationAngle(wing1, 0.0F, 0.6109F, 0.0F);
	        wing1.func_78784_a(0, 16).func_228303_a_(-1.0F, 0.0F, -1.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);
	        this.wing1.setModelRendererName("wing1");
	        this.registerModelRenderer(this.wing1);
	        // Only the body is a root bone because the wings already hang from it.
	        this.rootBones.add(this.body);
	    }
	    
		@Override
		public ResourceLocation getAnimationFileLocation() {
			return new ResourceLocation("housefly", "animations/ultra_metal_housefly.json");
		}
		
	    @Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Degrees are converted to radians; for example, a head yaw of 90 becomes about 1.571,
			// turning the whole body.
			this.body.field_78796_g = netHeadYaw / (180f / (float) Math.PI);
			this.body.field_78795_f = headPitch / (180f / (float) Math.PI);
		}
	    }
}
