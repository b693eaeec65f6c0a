/*
 * Passive style ability. On each passive event it gives the holder a 10-tick effect at amplifier
 * 0, then calls func_70066_B if func_70027_ad returns true. The effect lasts only 10 ticks, so
 * keeping it up depends on this event firing again within that time.
 */
package net.tellavel.addonnomi.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class PassiveFireResistanceAbility extends PassiveAbility2 {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Passive Fire Resistance", AbilityCategory.STYLE,
            AbilityType.PASSIVE, PassiveFireResistanceAbility::new)
            .addDescriptionLine("Gives you passive fire resistance!")
            .build();

    public PassiveFireResistanceAbility(AbilityCore core) {
        super(core);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }
    private void duringPassiveEvent(LivingEntity player) {
        player.func_195064_c(new EffectInstance(Effects.field_76426_n, 10, 0));
        if (player.func_70027_ad()) {
            player.func_70066_B();
        }
    }
}
