/*
 * Covers a sphere with particles by latitude and longitude, spawning each through
 * ParticleRing.spawn with zero speed, so nothing appears unless the world is a server world.
 */
package net.tellavel.addonnomi.util;

import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/*
 * Spawns particles on the surface of a sphere around a centre, "density" rings of "density" particles
 */
public class ParticleSphere {

    private final Vector3d centre;
    private final float radius;
    private final ParticleType<?> type;
    private final World world;
    private final int density;

    public ParticleSphere(Vector3d centre, float radius, ParticleType<?> type, World world, int density) {
        this.centre = centre;
        this.radius = radius;
        this.type = type;
        this.world = world;
        this.density = density;
    }

    public void generateSphere() {
        // i runs to density inclusive, giving density + 1 latitudes from the top (theta 0, centre
        // y + radius) to the bottom; density 4 gives 5 × 4 = 20 spawns, with the 4 at each pole on
        // one point.
        for (int i = 0; i <= this.density; i++) {
            double theta = Math.PI * i / this.density;
            for (int j = 0; j < this.density; j++) {
                double phi = 2 * Math.PI * j / this.density;
                ParticleRing.spawn(this.world, this.type,
                        this.centre.field_72450_a + this.radius * Math.sin(theta) * Math.cos(phi),
                        this.centre.field_72448_b + this.radius * Math.cos(theta),
                        this.centre.field_72449_c + this.radius * Math.sin(theta) * Math.sin(phi), 0);
            }
        }
    }
}
