// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
