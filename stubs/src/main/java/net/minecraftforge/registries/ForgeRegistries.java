// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.registries;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;

public class ForgeRegistries {
	/**
	 * The game has every vanilla biome, sound, item and entity type, but this stub holds only
	 * these five entries.
	 */
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>((Class) EntityType.class);
	public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(Biome.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);

	static {
		// The vanilla entries that the stand-in's game has.
		for (String biome : new String[] {"plains", "desert", "forest"})
			BIOMES.register(new Biome().setRegistryName(new ResourceLocation("minecraft", biome)));
		for (String sound : new String[] {"entity.bee.hurt", "entity.bee.death"})
			SOUND_EVENTS.register(new SoundEvent(new ResourceLocation("minecraft", sound)));
	}
}
