// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public <T extends Event> T callEvent(T event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					// A handler's exception stops the call; Bukkit logs it and continues.
					throw new IllegalStateException(e);
				}
			}
		});
		if (event.isCancelled()) {
			System.out.println("cancelled");
		}
		return event;
	}
}
