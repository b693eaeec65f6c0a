// Stand-in for Minecraft 1.16.5: ParticleTypes, the vanilla particle types (distinct objects).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

public class ParticleTypes {
    public static final BasicParticleType field_197609_b = make("angry_villager");
    public static final BasicParticleType field_197613_f = make("cloud");
    public static final BasicParticleType field_197614_g = make("crit");
    public static final BasicParticleType field_197616_i = make("dragon_breath");
    public static final BasicParticleType field_197631_x = make("flame");
    public static final BasicParticleType field_197632_y = make("happy_villager");
    public static final BasicParticleType field_197633_z = make("heart");
    public static final BasicParticleType field_197594_E = make("large_smoke");
    public static final BasicParticleType field_197599_J = make("portal");
    public static final BasicParticleType field_197601_L = make("smoke");
    public static final BasicParticleType field_197603_N = make("squid_ink");
    /**
     * These five take their field names as registry names here, unlike vanilla, where each
     * particle type has its own name.
     */
    public static final BasicParticleType field_218424_l = make("field_218424_l");
    public static final BasicParticleType field_229427_ag_ = make("field_229427_ag_");
    public static final BasicParticleType field_239811_B_ = make("field_239811_B_");
    public static final BasicParticleType field_239812_C_ = make("field_239812_C_");
    public static final BasicParticleType field_239814_an_ = make("field_239814_an_");

    private static BasicParticleType make(String name) {
        BasicParticleType type = new BasicParticleType(false);
        type.setRegistryName(new ResourceLocation("minecraft", name));
        return type;
    }
}
