// Stand-in for Minecraft 1.16.5: ServerWorld, the server's world.
package net.minecraft.world.server;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final ServerChunkProvider chunkProvider = new ServerChunkProvider();

    public ServerWorld() { this(World.field_234918_g_); }

    public ServerWorld(RegistryKey<World> dimension) { super(false, dimension); }

    public void func_241114_a_(long time) { this.dayTime = time; }

    @Override
    public List<ServerPlayerEntity> func_217369_A() { return func_175647_a(ServerPlayerEntity.class, ALL, null); }

    // spawnParticle: recorded once per call
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        // Records only the type and returns count; Minecraft returns how many players it sent the
        // particles to.
        particles.add(type);
        return count;
    }

    public ServerChunkProvider func_72863_F() { return chunkProvider; }
}
