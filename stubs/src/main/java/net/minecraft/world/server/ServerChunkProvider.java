// Stand-in for Minecraft 1.16.5: ServerChunkProvider, sends packets to the clients tracking an entity (there are none here).
package net.minecraft.world.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class ServerChunkProvider {
    // sendToTrackingAndSelf: no clients to send to
    public void func_217216_a(Entity entity, IPacket<?> packet) {
    }
}
