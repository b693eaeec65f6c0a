// Stand-in for Minecraft 1.16.5: ServerPlayerEntity, a player on the server; chat is a host input.
package net.minecraft.entity.player;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(ServerWorld world, String name) { super(world, name); }

    // plain host input: the player types a chat message; false if a handler cancelled it
    public boolean chat(String message) { return !MinecraftForge.EVENT_BUS.post(new ServerChatEvent(this, message)); }
}
