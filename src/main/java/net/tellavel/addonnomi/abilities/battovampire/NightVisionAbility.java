/*
 * Defines a passive ability whose during-passive handler gives the entity a 600-tick effect on
 * every call. The effect is therefore renewed for as long as PassiveAbility2 keeps calling the
 * handler.
 */
package net.tellavel.addonnomi.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class NightVisionAbility extends PassiveAbility2 {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Night Vision", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NightVisionAbility::new)
	        .addDescriptionLine("Grants passive night vision to the user!")
	        .build();

    public NightVisionAbility(AbilityCore core) {
    	
		super(core);
		
		this.addDuringPassiveEvent(this::duringPassiveEvent);
		
    }
    
    private void duringPassiveEvent(LivingEntity entity) {
    	
		// The fourth and fifth arguments mark the effect as ambient and turn off its particles.
		// Amplifier 0 is level I.
		entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 600, 0, true, false));
		
    }
    
}
