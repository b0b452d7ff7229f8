// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event that only listeners declared for its generic type receive. */
public class GenericEvent<T> extends Event {
	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Type getGenericType() {
		return type;
	}
}
