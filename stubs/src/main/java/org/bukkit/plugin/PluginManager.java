// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public <T extends Event> T callEvent(T event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		if (event.isCancelled()) {
			System.out.println("cancelled");
		}
		return event;
	}
}
