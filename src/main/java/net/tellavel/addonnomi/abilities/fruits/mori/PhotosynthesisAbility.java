/*
 * Grants regeneration while the user stands in open daylight, running a check on each passive
 * event that the superclass dispatches. The constructor registers duringPassiveEvent as the only
 * handler. That handler applies three early-return gates in order: world, time of day, and an
 * unobstructed column above the head. Only when all three pass does it add the effect.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class PhotosynthesisAbility extends PassiveAbility2{

    /**
     * Built as a PASSIVE ability, so it has no use event; all behaviour comes from the passive
     * hook registered in the constructor.
     */
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Photosynthesis", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, PhotosynthesisAbility::new)
            .addDescriptionLine("Gain passive regeneration in direct sunlight!")
            .build();


    public PhotosynthesisAbility(AbilityCore core) {
        super(core);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
        
    }
    
    /**
     * Each gate returns early rather than removing an effect, so leaving the sun only stops
     * renewal and any running regeneration plays out its remaining ticks.
     */
    private void duringPassiveEvent(LivingEntity player) {
        // check if player is in the overworld
        if (player.field_70170_p.func_234923_W_() != World.field_234918_g_) return;

        // check if it is day
        if (player.field_70170_p.func_72820_D() % 24000L > 13000L) return;

        // check if the sky is clear
        for (int i = (int) player.func_226278_cu_() + 1; i < 256; i++) {
            // Scans every block from one above the entity's height up to 255 at its x/z, and any
            // block whose state differs from that default state cancels the effect, so even a
            // single block high overhead counts as shade.
            if (player.field_70170_p.func_180495_p(new BlockPos(player.func_226277_ct_(), i, player.func_226281_cx_())) != Blocks.field_150350_a.func_176223_P()) return;
        }

        // The 100-tick, amplifier 0 regeneration is added only when this check on the same effect
        // fails, so repeated passive events do not stack or reset it.
        if (!player.func_70644_a(Effects.field_76428_l)) {
            player.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 0));
        }
        
    }
    

}
