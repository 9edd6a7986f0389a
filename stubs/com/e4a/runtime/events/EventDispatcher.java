// Stand-in for the host runtime's event dispatcher: it hands each event a component raises to
// the handler the host registered for that component.
package com.e4a.runtime.events;

import java.util.Map;
import java.util.WeakHashMap;

public final class EventDispatcher {

	public interface EventHandler {
		void handleEvent(Object component, String eventName, Object... args);
	}

	private static final Map<Object, EventHandler> handlers = new WeakHashMap<>();

	private EventDispatcher() {
	}

	public static void registerEventHandler(Object component, EventHandler handler) {
		handlers.put(component, handler);
	}

	public static void dispatchEvent(Object component, String eventName, Object... args) {
		EventHandler handler = handlers.get(component);
		if (handler != null) {
			handler.handleEvent(component, eventName, args);
		}
	}
}
