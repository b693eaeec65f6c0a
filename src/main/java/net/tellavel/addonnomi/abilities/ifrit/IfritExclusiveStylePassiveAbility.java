/*
 * A hidden passive style ability that, on each passive tick, counts ticks and every 40th tick
 * calls PlayerUtil.removeAllStyleAbilitiesIfrit for its holder. The holder must be a PlayerEntity,
 * because the cast throws for any other entity.
 */
package net.tellavel.addonnomi.abilities.ifrit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.tellavel.addonnomi.util.PlayerUtil;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class IfritExclusiveStylePassiveAbility  extends PassiveAbility2 {

    
    public static final AbilityCore<IfritExclusiveStylePassiveAbility> INSTANCE = new AbilityCore.Builder<IfritExclusiveStylePassiveAbility>(
        "Ifrit Exclusive Style Passive", 
        AbilityCategory.STYLE,
        AbilityType.PASSIVE,
        IfritExclusiveStylePassiveAbility::new
    ).setHidden().build();
    /**
     * Starting at -1 means the first tick raises it to 0, and 0 % 40 == 0, so the cleanup runs on
     * the very first tick and then every 40 ticks after.
     */
    private int tickCounter = -1;
    
    public IfritExclusiveStylePassiveAbility(AbilityCore<IfritExclusiveStylePassiveAbility> core) {
        super(core);
        addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity player)
    {
        tickCounter++;
        // Run the style cleanup once every 40 ticks
        if(tickCounter %40 == 0)
        {
            PlayerUtil.removeAllStyleAbilitiesIfrit((PlayerEntity) player);
            // The counter is a multiple of 40 here, so this resets it to 0 and keeps it small.
            tickCounter %= 40;
        }
    }

}
