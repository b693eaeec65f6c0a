// Stand-in for Minecraft Forge: the event bus, dispatching by the listener's parameter type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Class<?> type;
        final Type generic;
        final boolean receiveCanceled;
        final Consumer<Event> call;

        Listener(Class<?> type, Type generic, boolean receiveCanceled, Consumer<Event> call) {
            this.type = type;
            this.generic = generic;
            this.receiveCanceled = receiveCanceled;
            this.call = call;
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public void register(Object target) {
        if (!registered.add(target))
            return;
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass)
                continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("A @SubscribeEvent method needs exactly one parameter, an Event: " + m);
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(params[0], genericOf(m.getGenericParameterTypes()[0]),
                    m.getAnnotation(SubscribeEvent.class).receiveCanceled(), e -> invoke(m, receiver, e)));
        }
    }

    /** The type argument of a generic event parameter such as RegistryEvent.Register<Item>, or null. */
    private static Type genericOf(Type param) {
        if (!(param instanceof ParameterizedType))
            return null;
        Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
        return arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg instanceof Class ? arg : null;
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order; Forge sorts them by EventPriority first, which this
        // stub does not keep.
        for (Listener l : listeners) {
            if (!l.type.isInstance(event) || (l.generic != null && !(event instanceof GenericEvent && l.generic.equals(((GenericEvent<?>) event).getGenericType()))))
                continue;
            if (event.isCanceled() && !l.receiveCanceled)
                continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }

    @Override
    public void reset() {
        listeners.clear();
        registered.clear();
    }
}
