// Stand-in for Minecraft Forge: the common setup event, fired on each mod bus by the loader.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
