/*
 * Places particles at equal angles on a flat circle around a point, raised by a fixed offset; its
 * static spawn, shared with ParticleSphere, emits them only from a server world.
 */
package net.tellavel.addonnomi.util;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

/*
 * Spawns particles on a horizontal ring around a centre, one every "step" degrees up to "degrees"
 */
public class ParticleRing {

    private final Vector3d centre;
    private final float radius;
    private final ParticleType<?> type;
    private final double speed;
    private final int degrees;
    private final int step;
    private final World world;
    private final double yOffset;

    public ParticleRing(Vector3d centre, float radius, ParticleType<?> type, double speed, int degrees, int step, World world, double yOffset) {
        this.centre = centre;
        this.radius = radius;
        this.type = type;
        this.speed = speed;
        this.degrees = degrees;
        this.step = step;
        this.world = world;
        this.yOffset = yOffset;
    }

    public void generateRing() {
        // Angles run from 0 up to but not including degrees, so 360 with step 30 gives 12
        // particles at 0 to 330; step must be positive for the loop to end.
        for (int angle = 0; angle < this.degrees; angle += this.step) {
            double rad = Math.toRadians(angle);
            // Angle 0 lies along +x and 90 along +z, each particle radius blocks out from the
            // centre.
            spawn(this.world, this.type, this.centre.field_72450_a + this.radius * Math.cos(rad), this.centre.field_72448_b + this.yOffset, this.centre.field_72449_c + this.radius * Math.sin(rad), this.speed);
        }
    }

    @SuppressWarnings("unchecked")
    static void spawn(World world, ParticleType<?> type, double x, double y, double z, double speed) {
        if (!(world instanceof ServerWorld))
            return;
        // Types that are their own particle data, like BasicParticleType, pass straight through;
        // any other is wrapped as SimpleParticleData without checking that the type fits.
        IParticleData data = type instanceof IParticleData ? (IParticleData) type : new SimpleParticleData((ParticleType<SimpleParticleData>) type);
        ((ServerWorld) world).func_195598_a(data, x, y, z, 1, 0, 0, 0, speed);
    }
}
