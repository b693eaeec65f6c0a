/*
 * Defines a passive ability that, every 40th passive call, checks whether the user has
 * LunarianWingFireAbility equipped and in its continuous phase. If it is not, it applies effect
 * field_76424_c for 60 ticks at amplifier 1. The effect lasts 20 ticks longer than the check
 * interval, so it does not lapse between checks.
 */
package net.tellavel.addonnomi.abilities.races.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class LunarianWingFireOffPassiveAbility extends PassiveAbility2 {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Passive Speed", AbilityCategory.RACIAL, AbilityType.PASSIVE, LunarianWingFireOffPassiveAbility::new)
	        .addDescriptionLine("User has a passive speed boost while wing fire is off!")
	        .build();
	
	/**
	 * The counter counts passive calls and is reset to 0 on every 40th call, before the check
	 * runs.
	 */
	private int tickCounter = 0;
	
	public LunarianWingFireOffPassiveAbility(AbilityCore<?> core) {
		super(core);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	private void duringPassiveEvent(LivingEntity player) {
		this.tickCounter++;
        if (this.tickCounter >= 40) {
            this.tickCounter = 0;
            IAbilityData props = AbilityDataCapability.get(player);
            // When no ability data is found, the check is skipped and the effect is still applied.
            if (props != null) {
               IAbility ability = props.getEquippedAbility(LunarianWingFireAbility.INSTANCE);
               // A missing equipped ability or a missing continuous component also leads to the
               // effect; only an active phase returns early, with the counter already reset.
               if (ability != null && ability.getComponent(ModAbilityKeys.CONTINUOUS).isPresent() && ability.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()) {
                  return;
               }
            }

            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 60, 1));
         }
	}
}
