// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.bus;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Listeners in the order they were added. A listener added without its event class learns which
 * events it takes the first time one is posted: the bus offers each event, and a listener of
 * another event type refuses it with a ClassCastException at its entry (the real bus reads the
 * type from the lambda instead).
 */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    private static final class Listener {
        final Class<?> type;
        final Consumer<Object> consumer;
        final Set<Class<?>> accepted = new HashSet<>();
        final Set<Class<?>> refused = new HashSet<>();

        Listener(Class<?> type, Consumer<Object> consumer) {
            this.type = type;
            this.consumer = consumer;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, (Consumer<Object>) (Consumer<?>) listener));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, (Consumer<Object>) (Consumer<?>) listener));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) {
                continue;
            }
            // The parameter count is not checked, while NeoForge rejects a method not taking
            // exactly one event.
            Class<?> eventType = method.getParameterTypes()[0];
            method.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(eventType, event -> invokeListener(method, receiver, event)));
        }
    }

    @Override
    public <T extends Event> T post(T event) {
        // Listeners run in the order added; NeoForge's bus orders them by priority and skips
        // canceled events for listeners not asking for them.
        for (Listener listener : List.copyOf(listeners)) {
            Class<?> eventClass = event.getClass();
            if (listener.type != null) {
                if (listener.type.isInstance(event)) {
                    listener.consumer.accept(event);
                }
            } else if (listener.accepted.contains(eventClass)) {
                listener.consumer.accept(event);
            } else if (!listener.refused.contains(eventClass)) {
                try {
                    listener.consumer.accept(event);
                    listener.accepted.add(eventClass);
                } catch (ClassCastException e) {
                    StackTraceElement top = e.getStackTrace().length == 0 ? null : e.getStackTrace()[0];
                    if (top == null || !top.getClassName().equals(EventBus.class.getName())) {
                        throw e;
                    }
                    listener.refused.add(eventClass);
                }
            }
        }
        return event;
    }

    /** Calls a @SubscribeEvent method; a runtime exception it throws comes out as it is (the loader uses this too). */
    public static void invokeListener(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many listeners this bus holds (the loader prints it). */
    public int listenerCount() {
        return listeners.size();
    }

    @Override
    public String toString() {
        return name;
    }
}
