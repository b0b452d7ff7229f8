// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** Subscribes the object's public @SubscribeEvent methods, each taking one event. */
	void register(Object target);

	boolean post(Event event);
}
