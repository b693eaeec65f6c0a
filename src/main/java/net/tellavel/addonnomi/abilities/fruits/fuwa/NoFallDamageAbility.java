/*
 * A passive ability that sets the entity field field_70143_R to 0f every time its during-passive
 * event runs, which the constructor registers as the only handler.
 */
package net.tellavel.addonnomi.abilities.fruits.fuwa;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class NoFallDamageAbility extends PassiveAbility2 {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("No Fall Damage", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NoFallDamageAbility::new)
		.addDescriptionLine("You will never take fall damage!")
	    .build();	
    public NoFallDamageAbility(AbilityCore core) {
		super(core);

        this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
    private void duringPassiveEvent(LivingEntity player) {
		// Because this runs on each passive event, any value built up between calls is cleared
		// before the next one.
		player.field_70143_R = 0f;
    }
}
