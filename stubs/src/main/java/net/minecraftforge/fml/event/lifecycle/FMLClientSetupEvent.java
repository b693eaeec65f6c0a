// Stand-in for Minecraft Forge: the client setup event, fired on each mod bus by the loader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
