// Stand-in for Minecraft 1.16.5: Effect, a status effect; regeneration, poison and wither act on their ticks.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;

    public Effect(EffectType type, int liquidColor) {
        this.type = type;
    }

    public boolean func_188408_i() { return type == EffectType.BENEFICIAL; }

    // performEffect
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (this == Effects.field_76428_l) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
        } else if (this == Effects.field_76436_u) {
            if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        } else if (this == Effects.field_82731_v) {
            entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
        }
    }

    // isReady: whether performEffect runs at this remaining duration
    public boolean func_76397_a(int duration, int amplifier) {
        // Only regeneration, poison and wither ever tick here; vanilla also readies hunger on
        // every tick.
        int interval = this == Effects.field_76428_l ? 50 : this == Effects.field_76436_u ? 25 : this == Effects.field_82731_v ? 40 : 0;
        if (interval == 0) return false;
        interval >>= amplifier;
        return interval <= 0 || duration % interval == 0;
    }
}
