/*
 * Hidden passive that periodically calls PlayerUtil.removeAllStyleAbilitiesRyusoken on its holder.
 * The holder is cast to PlayerEntity on each run, so the passive needs a player to hold it.
 */
package net.tellavel.addonnomi.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.tellavel.addonnomi.util.PlayerUtil;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class RyusokenExclusiveStylePassiveAbility extends PassiveAbility2 {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Ryusoken Exclusive Style Passive", AbilityCategory.STYLE,
            AbilityType.PASSIVE, RyusokenExclusiveStylePassiveAbility::new)
            .setHidden()
            .build();

    public RyusokenExclusiveStylePassiveAbility(AbilityCore core) {
        super(core);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    /**
     * The counter starts at -1 so the first increment makes it 0. The removal therefore runs on
     * the very first passive event, then on events 40, 80 and so on.
     */
    private int tickCounter = -1;
    // Strips conflicting style abilities every 40 passive ticks
    private void duringPassiveEvent(LivingEntity player) {
        tickCounter++;
        if (tickCounter % 40 == 0) {
            // The cast throws ClassCastException if an entity that is not a player holds this
            // passive.
            PlayerUtil.removeAllStyleAbilitiesRyusoken((PlayerEntity) player);
            // After a run the counter is a multiple of 40, so this modulo resets it to 0 and keeps
            // it from growing without bound.
            tickCounter %= 40;
        }
    }
}
