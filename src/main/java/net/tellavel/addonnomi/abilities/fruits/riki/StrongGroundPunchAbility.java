/*
 * Performs an area slam. Each use draws expanding smoke rings and gathers enemy-faction living
 * entities within range of the user's block position. It keeps only those near the ground, deals
 * 80 ability damage to each and lifts those the damage landed on, then plays sounds and starts the
 * cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.riki;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StrongGroundPunchAbility extends Ability {

    public static final AbilityCore<StrongGroundPunchAbility> INSTANCE = new AbilityCore.Builder<StrongGroundPunchAbility>("Strong Ground Punch", AbilityCategory.DEVIL_FRUITS,
            StrongGroundPunchAbility::new).addDescriptionLine("Punches the ground causing massive damage!").setSourceType(SourceType.FIST)
                    .setSourceHakiNature(SourceHakiNature.SPECIAL).build();

    /**
     * Serves as both the search radius and the bound of the ring loop.
     */
    public static int range = 20;
    public static int cooldown = 300;

    public StrongGroundPunchAbility(AbilityCore<?> core) {
        super(core);

        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability) {

        // Expanding rings of smoke around the player
        for (int i = 0; i < range; i += (range / 10)) {
        // With range 20, the integer step 20 / 10 is 2, giving ten rings of radius 0, 2, ..., 18.
        // range has to stay at least 10 or the step becomes 0.
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i,
                ParticleTypes.field_197594_E.func_197554_b(), 0.2f, 360, 3, player.field_70170_p, 0);
        particleRing.generateRing();
        }

        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // Dropping the user keeps the slam from damaging its own caster.
        targets.remove(player);
        // A target is dropped only when func_184613_cA() is false and it is more than 1.5 above
        // the floor. For example, one 3 blocks up is skipped and one 1 block up is kept.
        targets.removeIf(target -> !target.func_184613_cA() && DevilFruitHelper.getDifferenceToFloor(target) > 1.5);
        
        for (LivingEntity target : targets) {
            // The upward push happens only when the attack call returns true. The sound below
            // plays for each target either way.
            if (target.func_70097_a(ModDamageSource.causeAbilityDamage(player, this, "player"), 80))
            {
                target.func_70024_g(0, 2, 0);
                target.field_70124_G = true;
            }

            target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187835_fT, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187835_fT, SoundCategory.PLAYERS, 1.0F, 1.0F);

        cooldownComponent.startCooldown(player, cooldown);

        return true;
    }


}
