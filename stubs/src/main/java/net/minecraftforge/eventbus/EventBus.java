// Stand-in for Forge: the event bus (listeners by event type, called in registration order).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Object owner, Class<?> type, Type generic, boolean receiveCanceled, Consumer<Event> call) {}

	/**
	 * Listeners run in registration order with no priorities, unlike Forge, which orders them by
	 * EventPriority.
	 */
	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public synchronized void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			// Handlers without exactly one parameter are skipped here, where Forge throws.
			if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1) continue;
			Type param = m.getGenericParameterTypes()[0];
			Type generic = param instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? p.getActualTypeArguments()[0] : null;
			Object self = isClass ? null : target;
			listeners.add(new Listener(target, m.getParameterTypes()[0], generic instanceof ParameterizedType gp ? gp.getRawType() : generic, sub.receiveCanceled(), e -> invoke(m, self, e)));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public synchronized <T extends Event> void addListener(Consumer<T> consumer) {
		// A lambda's class usually has no typed accept, so its listener gets every event, while
		// Forge resolves the lambda's type or throws.
		Class<?> type = Event.class;
		for (Method m : consumer.getClass().getDeclaredMethods())
			if (m.getName().equals("accept") && !m.isBridge() && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) type = m.getParameterTypes()[0];
		listeners.add(new Listener(consumer, type, null, false, (Consumer<Event>) consumer));
	}

	@Override
	@SuppressWarnings("unchecked")
	public synchronized <T extends Event> void listen(Class<T> type, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, type, null, false, e -> consumer.accept((T) e)));
	}

	@Override
	public synchronized void unregister(Object target) { listeners.removeIf(l -> l.owner == target); }

	@Override
	public boolean post(Event event) {
		List<Listener> snapshot;
		synchronized (this) { snapshot = new ArrayList<>(listeners); }
		for (Listener l : snapshot) {
			if (!l.type.isInstance(event) || (event.isCanceled() && !l.receiveCanceled)) continue;
			if (l.generic != null && (!(event instanceof GenericEvent<?> g) || g.getGenericType() != l.generic)) continue;
			try {
				l.call.accept(event);
			} catch (ClassCastException e) {
				// A listener added by lambda whose parameter type is not this event's: the cast in the lambda fails first.
				if (l.type != Event.class || e.getStackTrace().length == 0 || !e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
			}
		}
		return event.isCancelable() && event.isCanceled();
	}

	private static void invoke(Method m, Object self, Event e) {
		try {
			m.invoke(self, e);
		} catch (InvocationTargetException ex) {
			EventBus.<RuntimeException>rethrow(ex.getCause());
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@SuppressWarnings("unchecked")
	private static <X extends Throwable> void rethrow(Throwable t) throws X { throw (X) t; }
}
