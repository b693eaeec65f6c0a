// Stand-in for Minecraft 1.16.5: SAnimateHandPacket, tells clients to animate an entity's swing.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SAnimateHandPacket implements IPacket<Object> {
    private final Entity entity;
    private final int type;

    public SAnimateHandPacket(Entity entity, int type) {
        this.entity = entity;
        this.type = type;
    }
}
