/*
 * An area ability that, on use, draws a particle ring around the player and finds living entities
 * in enemy factions within range of the player's block position. From those it drops the player
 * and anyone standing too far above the floor, then gives each remaining target the effect used
 * for levitation with a sound. Afterwards it plays a sound at the player and starts the cooldown,
 * even when no target was found. The constructor registers onUseEvent as the only use handler.
 */
package net.tellavel.addonnomi.abilities.fruits.fuwa;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MassLevitateAbility extends Ability {
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Mass Levitate", AbilityCategory.DEVIL_FRUITS,
    		MassLevitateAbility::new)
            .addDescriptionLine("Makes your surrounding enemies float!")
            .setSourceType(SourceType.FIST)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)

            .build();
    
    /**
     * Used both for the ring size passed to ParticleRing and for the search distance, so changing
     * it changes both together.
     */
    public static int range = 10;
    /**
     * In game ticks: 100 is five seconds.
     */
    public static int effectDuration = 100;
    public static int cooldown = 300;
    
    public MassLevitateAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
		this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability) {
		ParticleRing particleRing = new ParticleRing(
				player.func_213303_ch(),
				range, ParticleTypes.field_197613_f.func_197554_b(), 0.1, 360, 3, player.field_70170_p, 0.5);
		particleRing.generateRing();
        // The search starts from the player's block position converted to a vector, not from the
        // exact position, and keeps only entities that pass the enemy-faction predicate built for
        // this player.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // Removes the player in case the search returned them; it is a no-op otherwise.
        targets.remove(player);
        // An entity is dropped when func_184613_cA() is false and it is more than 1.5 above the
        // floor; for example, one 3 blocks up with that flag false is skipped, while one 1 block
        // up is kept.
        targets.removeIf(entity -> !entity.func_184613_cA() && DevilFruitHelper.getDifferenceToFloor(entity) > 1.5);
        for(LivingEntity target : targets) {
            //Levitate the target
            target.func_195064_c(new EffectInstance(Effects.field_188424_y, effectDuration, 9));
            target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);
        }
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);
		// Starts even if the list was empty, so a use that hits nobody still costs the full
		// cooldown.
		this.cooldownComponent.startCooldown(player, cooldown);
		return true;
    }

}
