// Stand-in for Forge: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> consumer);

	// Host-internal: a listener for an explicit event type.
	<T extends Event> void listen(Class<T> type, Consumer<T> consumer);

	void unregister(Object target);

	boolean post(Event event);
}
