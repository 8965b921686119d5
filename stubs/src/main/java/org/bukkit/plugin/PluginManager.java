// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	/** Hands the event to each registered handler that takes its type; a handler that throws is reported. */
	public <T extends Event> T callEvent(T event) {
		handlers.forEach((method, listener) -> {
			if(method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener, event);
				} catch(InvocationTargetException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName() + ": " + e.getCause());
					e.getCause().printStackTrace();
				} catch(IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		return event;
	}
}
