/*
 * Defines a hidden passive ability: on each passive event where func_70027_ad returns true, it
 * lowers the value read by func_110143_aJ by 0.1 through func_70606_j, and otherwise does nothing.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class FlammableAbility extends PassiveAbility2 {
    public static final AbilityCore<FlammableAbility> INSTANCE = new AbilityCore.Builder<>(
            "Flammable",
            AbilityCategory.DEVIL_FRUITS,
            AbilityType.PASSIVE,
            FlammableAbility::new
    )
            .addDescriptionLine("Gain extra damage from fire!")
            .setHidden()
            .build();

    public FlammableAbility(AbilityCore<FlammableAbility> core) {
        super(core);
        super.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity player) {
        if (!player.func_70027_ad()) return;

        // Worked number: over 20 passive events while the check holds, the value drops by 2.0 in
        // total.
        player.func_70606_j(player.func_110143_aJ() - 0.1f);
    }
}
