/*
 * Keeps a potion effect on the holder for as long as the passive runs, by reapplying a short-lived
 * effect each time the during-passive event fires.
 */
package net.tellavel.addonnomi.abilities.fruits.riki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class PassiveStrengthAbility extends PassiveAbility2{

    public static final AbilityCore<PassiveStrengthAbility> INSTANCE = new AbilityCore.Builder<PassiveStrengthAbility>("Passive Strength", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, PassiveStrengthAbility::new)
            .addDescriptionLine("Gives you a passive strength boost!")
            .build();

    public PassiveStrengthAbility(AbilityCore<?> core) {
        super(core);

        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity player) {
        // Ten ticks at amplifier 0, which is level I. Each call refreshes the effect, so it
        // persists while the event keeps firing and lapses within half a second once the event
        // stops.
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 10, 0));
    }
}
