// Stand-in for Minecraft 1.16.5: EffectInstance, an effect with its remaining duration and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
    private final Effect potion;
    public int field_76460_b;
    public int field_76461_c;
    private boolean ambient;
    private boolean showParticles;

    public EffectInstance(Effect potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public Effect func_188419_a() { return potion; }

    public int func_76459_b() { return field_76460_b; }

    public int func_76458_c() { return field_76461_c; }

    public boolean func_82720_e() { return ambient; }

    public boolean func_188418_e() { return showParticles; }

    // combine: a higher amplifier wins; at the same amplifier the longer duration wins
    public boolean func_199308_a(EffectInstance other) {
        boolean changed = false;
        if (other.field_76461_c > field_76461_c) {
            field_76461_c = other.field_76461_c;
            field_76460_b = other.field_76460_b;
            changed = true;
        } else if (other.field_76461_c == field_76461_c && field_76460_b < other.field_76460_b) {
            field_76460_b = other.field_76460_b;
            changed = true;
        }
        // Unlike Minecraft, which keeps a weaker but longer effect as a hidden effect and copies
        // ambient only when it turns off or the effect changed, this stub drops that effect and
        // copies ambient whenever it differs.
        if (other.ambient != ambient || other.showParticles != showParticles) {
            ambient = other.ambient;
            showParticles = other.showParticles;
            changed = true;
        }
        return changed;
    }

    // tick: acts when ready, counts down; false once expired
    public boolean func_76455_a(LivingEntity entity) {
        if (field_76460_b > 0) {
            if (potion.func_76397_a(field_76460_b, field_76461_c)) potion.func_76394_a(entity, field_76461_c);
            field_76460_b--;
        }
        return field_76460_b > 0;
    }
}
