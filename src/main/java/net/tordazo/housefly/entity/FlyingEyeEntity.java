/*
 * Registers a hostile flying mob with a spawn egg, spawn entries in every biome and a client
 * renderer, and defines the mob and its animated model. initElements must run before anything else
 * here, because it fills the static entity field that init, registerModels, the spawn egg and
 * CustomEntity's packet constructor all read. CustomEntity swaps in flying movement and
 * navigation, passes true to func_189654_d on every func_70636_d call, and combines a custom
 * charge goal with stock melee, wandering and targeting goals. On spawn setup and on each
 * func_70097_a call, it runs FlyingEyeAnimationProcedure with itself stored under the key
 * "entity".
 */
package net.tordazo.housefly.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.tordazo.housefly.HouseflyModElements;
import net.tordazo.housefly.procedures.FlyingEyeAnimationProcedure;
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
public class FlyingEyeEntity extends HouseflyModElements.ModElement {
	/**
	 * Stays null until initElements runs, so any of the readers below that runs earlier gets null
	 * in place of the type.
	 */
	public static EntityType entity = null;
	public FlyingEyeEntity(HouseflyModElements instance) {
		super(instance, 7);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// setCustomClientFactory points the client at the packet constructor of CustomEntity,
		// which ignores the packet and rebuilds the mob from the static type.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1.4f, 0.9f)
				.func_206830_a("flying_eye").setRegistryName("flying_eye");
		// The lambda reads the static field each time it is invoked rather than capturing it, so
		// it yields whatever entity holds at that moment.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -8966610, -6194052, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("flying_eye_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Every biome in the Forge registry gets a MONSTER entry with weight 20 and a minimum and
		// maximum group size of 4, so each spawn group has exactly four mobs.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		}
		// The placement rule is ON_GROUND with the MOTION_BLOCKING_NO_LEAVES heightmap and the
		// MonsterEntity::func_223324_d check, even though the mob flies once it has spawned.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// Each mob is drawn with Modelhousefly and a 0.5f shadow, and the anonymous subclass
			// always returns the single texture below.
			return new MobRenderer(renderManager, new Modelhousefly(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("housefly:textures/eye_fly.png");
				}
			};
		});
	}
	/**
	 * The mob itself; it hands its animation manager to GeckoLib through IAnimatedEntity and
	 * replaces the default movement controller and path navigator with flying ones.
	 */
	public static class CustomEntity extends MonsterEntity implements IAnimatedEntity {
	    EntityAnimationManager manager = new EntityAnimationManager();
	    EntityAnimationController controller = new EntityAnimationController(this, "controller", 1, this::animationPredicate);
	    /**
	     * The predicate returns true on every call, so the controller is never stopped, and it
	     * resets the transition length to 1 tick each time it runs.
	     */
	    private <E extends Entity> boolean animationPredicate(AnimationTestEvent<E> event)
	    {
	        controller.transitionLengthTicks = 1;
	        controller.markNeedsReload();
	        return true;
	    }
	    @Override
	    public EntityAnimationManager getAnimationManager()
	    {
	        return manager;
	    }
		/**
		 * The packet argument is unused; construction depends entirely on the static entity field
		 * already being set.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
	
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
	        // The controller is created in a field initializer, so it already exists when it is
	        // added to the manager here.
	        manager.addAnimationController(this.controller);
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
			// Flies straight at the attack target's eyes and hits it on contact
			this.field_70714_bg.func_75776_a(1, new Goal() {
				{
					// Claiming only the MOVE flag lets this goal run alongside goals that use
					// other flags, such as the look goal.
					this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
				}
	
				// The goal can start only when func_70638_az() is non-null and
				// func_70605_aq().func_75640_a() is false, that is, while no move is already
				// pending.
				public boolean func_75250_a() {
					if (CustomEntity.this.func_70638_az() != null && !CustomEntity.this.func_70605_aq().func_75640_a()) {
						return true;
					} else {
						return false;
					}
				}
	
				// Once started, the goal continues only while that same flag is true and the
				// target exists and passes func_70089_S(); when the controller clears the flag,
				// the goal ends and can start again with a fresh aim.
				public boolean func_75253_b() {
					return CustomEntity.this.func_70605_aq().func_75640_a() && CustomEntity.this.func_70638_az() != null
							&& CustomEntity.this.func_70638_az().func_70089_S();
				}
	
				// Aims once at the target's func_174824_e(1) position with speed factor 1.
				public void func_75249_e() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					Vec3d vec3d = livingentity.func_174824_e(1);
					CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
				}
	
				public void func_75246_d() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					// Overlapping bounding boxes trigger a direct func_70652_k hit on every tick
					// of the overlap, with no cooldown in this goal.
					if (CustomEntity.this.func_174813_aQ().func_72326_a(livingentity.func_174813_aQ())) {
						CustomEntity.this.func_70652_k(livingentity);
					} else {
						// Re-aiming happens only while d0 is below 16; at or above it, the point
						// chosen in func_75249_e is kept, so a distant target is chased toward
						// where it was.
						double d0 = CustomEntity.this.func_70068_e(livingentity);
						if (d0 < 16) {
							Vec3d vec3d = livingentity.func_174824_e(1);
							CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
						}
					}
				}
			});
			// Replaces the wander destination with a random point in a cube around the mob, which
			// lets flying movement pick vertical targets too.
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 0.8, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					// Each axis offset is (nextFloat()*2-1)*16, which lies in [-16, 16); for
					// example, a nextFloat of 0.75 gives 0.5*16, so 8 is added to the current
					// coordinate.
					double dir_x = CustomEntity.this.func_226277_ct_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_y = CustomEntity.this.func_226278_cu_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_z = CustomEntity.this.func_226281_cx_() + ((random.nextFloat() * 2 - 1) * 16);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			// ServerPlayerEntity is a subclass of PlayerEntity, so the goal at 6 picks from
			// players that the goal at 5 already covers.
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, ServerPlayerEntity.class, false, false));
			// Ranked last among the target goals, so retaliation applies only when the player
			// target goals above do not take the slot.
			this.field_70715_bh.func_75776_a(7, new HurtByTargetGoal(this));
		}
	
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
	
		@Override
		public SoundEvent func_184601_bQ(DamageSource damageSource) {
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
				// The procedure runs before super, so it runs on every call, including calls that
				// super then rejects.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				FlyingEyeAnimationProcedure.executeProcedure($_dependencies);
			}
			return super.func_70097_a(source, amount);
		}
	
		@Override
		public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData livingdata,
				CompoundNBT tag) {
			// Here super runs first and its result is returned unchanged; the procedure only adds
			// side effects after spawn setup.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				FlyingEyeAnimationProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}
	
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// These three attributes are set only if super already registered them; a missing one
			// is silently skipped.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(1.1);
			// These two are registered on demand, so the func_111128_a call that follows never
			// dereferences null.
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
	
		@Override
		public void func_189654_d(boolean ignored) {
			// The argument is ignored and true is always forwarded, and func_70636_d re-applies it
			// on each call in case something changed it.
			super.func_189654_d(true);
		}
	
		@Override
		public void func_70636_d() {
			super.func_70636_d();
			func_189654_d(true);
		}
	}

	/**
	 * Block model for the renderer: one body bone with two wing children, built on a 48 by 48
	 * texture and registered with GeckoLib under names that the animation file can refer to.
	 */
	public static class Modelhousefly extends AnimatedEntityModel {
		private final AnimatedModelRenderer body;
		private final AnimatedModelRenderer wing0;
		private final AnimatedModelRenderer wing1;
	
		public Modelhousefly() {
			field_78090_t = 48;
			field_78089_u = 48;
			body = new AnimatedModelRenderer(this);
			body.func_78793_a(0.0F, 15.0F, 0.0F);
			// The main cube spans -4 to 4 on each axis around the pivot set just above, so it is 8
			// units wide and centered.
			body.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
			// Two 4x5x4 side boxes, at x from -5 to -1 and from 1 to 5, share the texture offset
			// (0, 22), so both use the same texture area.
			body.func_78784_a(0, 22).func_228303_a_(-5.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			body.func_78784_a(0, 22).func_228303_a_(1.0F, -3.0F, -5.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);
			body.setModelRendererName("body");
			this.registerModelRenderer(body);
			
			wing0 = new AnimatedModelRenderer(this);
			// The wing pivots sit at x -4 and x 4 on the body's top edge at y -4, matching the
			// faces of the main cube.
			wing0.func_78793_a(-4.0F, -4.0F, -2.0F);
			body.func_78792_a(wing0);
			// 0.6109 rad is about 35 degrees; the wings get opposite signs, so they splay
			// symmetrically, and each is a flat 6x0x6 plane.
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
			// Only body is added to rootBones; the wings are reached through their func_78792_a
			// attachment to body, so they follow its rotation.
			this.rootBones.add(body);
		}
		@Override
		public ResourceLocation getAnimationFileLocation() {
			return new ResourceLocation("housefly", "animations/flying_eye.json");
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing by 180/π turns degrees into radians; for example, 45 becomes about 0.785.
			body.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			body.field_78795_f = headPitch / (180F / (float) Math.PI);
		}
	}
}
