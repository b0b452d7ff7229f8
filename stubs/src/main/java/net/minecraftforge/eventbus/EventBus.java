// Stand-in for the host (Forge for Minecraft 1.15.2): plain behaviour only.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Object> targets = new ArrayList<>();
	private final List<Method> methods = new ArrayList<>();

	@Override
	public void register(Object target) {
		for (Method method : target.getClass().getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class)) {
				targets.add(target);
				methods.add(method);
			}
	}

	/** Calls each listener whose parameter takes the event; for a generic event, only those declared for its type. */
	@Override
	public boolean post(Event event) {
		for (int i = 0; i < methods.size(); i++) {
			Method method = methods.get(i);
			if (!method.getParameterTypes()[0].isInstance(event) || event instanceof GenericEvent
					&& !rawType(method.getGenericParameterTypes()[0]).equals(((GenericEvent<?>) event).getGenericType()))
				continue;
			try {
				method.invoke(targets.get(i), event);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		// This stub always returns false, whereas Forge returns whether a cancelable event was
		// cancelled.
		return false;
	}

	private static Type rawType(Type parameter) {
		Type type = ((ParameterizedType) parameter).getActualTypeArguments()[0];
		return type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
	}
}
