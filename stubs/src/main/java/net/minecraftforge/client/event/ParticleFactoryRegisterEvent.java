// Stand-in for Minecraft Forge: the client event for registering particle factories, fired on each mod bus.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
