// Stand-in for Minecraft Forge: the event bus interface, for the FORGE bus and each mod's MOD bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods; any other object: its instance ones. */
    void register(Object target);

    /** Calls every matching listener in registration order; returns whether the event was cancelled. */
    boolean post(Event event);

    /** Stand-in extra: drops every listener (the loader calls it before a load). */
    void reset();
}
