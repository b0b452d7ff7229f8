/*
 * Checks what loading the mod registers: exactly the entity types of Host.IDS in that order, their
 * classification and size, and one spawn egg per type in the same order with its group and
 * colours.
 */
package net.tordazo.housefly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
	@Test
	void theLoadedModRegistersItsTypesAndSpawnEggsInSortOrder() throws Exception {
		Host.load();
		// The lists must be equal, so both the registration order and the absence of any other
		// entity type matter.
		assertEquals(Arrays.stream(Host.IDS).map(id -> "housefly:" + id).collect(Collectors.toList()),
				ForgeRegistries.ENTITIES.getValues().stream().map(type -> type.getRegistryName().toString()).collect(Collectors.toList()));
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			assertEquals(EntityClassification.MONSTER, type.getClassification());
			assertEquals(1.4F, type.getWidth());
			assertEquals(0.9F, type.getHeight());
		}
		List<Item> items = new ArrayList<>(ForgeRegistries.ITEMS.getValues());
		assertEquals(Host.IDS.length, items.size());
		// Items are matched to IDS by index, so egg i must belong to type i.
		for (int i = 0; i < items.size(); i++) {
			SpawnEggItem egg = (SpawnEggItem) items.get(i);
			assertEquals("housefly:" + Host.IDS[i] + "_spawn_egg", egg.getRegistryName().toString());
			assertSame(Host.type(Host.IDS[i]), egg.getType());
			assertSame(ItemGroup.field_78026_f, egg.getGroup());
			assertEquals(-8966610, egg.getColor(0));
			assertEquals(-6194052, egg.getColor(1));
		}
	}
}
