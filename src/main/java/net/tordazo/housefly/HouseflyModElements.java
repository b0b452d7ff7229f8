/*
 * Collects the mod's elements by reflection and holds the item and entity-type suppliers that
 * HouseflyMod registers. The constructor builds every class tagged ModElement.Tag with this
 * object, sorts the elements by sort id and then calls initElements on each. All of this happens
 * before it returns, so anything initElements puts into items or entities is there before
 * registration.
 */
package net.tordazo.housefly;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class HouseflyModElements {
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	/**
	 * Constructs every class tagged @ModElement.Tag in the mod's scan data, then runs their
	 * initElements in sort-id order.
	 */
	public HouseflyModElements() {
		try {
			Type tag = Type.getType(ModElement.Tag.class);
			// Scans the annotation data of every loaded mod, not just this one. Each tagged class
			// needs a public constructor taking HouseflyModElements, and any reflective failure
			// aborts loading as a RuntimeException.
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
					if (annotation.getAnnotationType().equals(tag))
						elements.add((ModElement) Class.forName(annotation.getClassType().getClassName())
								.getConstructor(HouseflyModElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// Collections.sort is stable, so elements with equal sort ids keep their scan order.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final HouseflyModElements elements;
		protected final int sortid;

		public ModElement(HouseflyModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			return Integer.compare(sortid, other.sortid);
		}
	}
}
