/*
 * Builds a racial area ability that, on use, draws a particle ring around the user, gathers nearby
 * living entities that pass the enemy-faction predicate, drops the user and airborne entities,
 * then applies fire time, bleeding and a sound to each remaining target. The user also hears a
 * sound, and the cooldown starts inside the same use event. Unlocking requires a race string of
 * "mineminenomi:lunarian" and at least 7500 doriki. The static tuning fields are not final and are
 * shared by every instance, so changing one at runtime affects all users.
 */
package net.tellavel.addonnomi.abilities.races.lunarian;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FireDischargeAbility extends Ability {
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Fire Discharge", AbilityCategory.RACIAL, FireDischargeAbility::new)
            .addDescriptionLine("Set your surrounding enemies on fire!")
            .setSourceType(SourceType.INDIRECT)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setUnlockCheck(FireDischargeAbility::canUnlock)
            .build();

    /**
     * One value serves as both the particle ring radius and the entity search radius, so the drawn
     * ring matches the search area.
     */
    public static int range = 16;
    public static int effectDuration = 100; // 5 seconds
    public static int cooldown = 300; // 15 seconds

    public FireDischargeAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability) {
        // The ring is centred on the user's position and drawn before any targets are gathered.
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), range, ParticleTypes.field_197631_x.func_197554_b(), 0.1, 360, 2, player.field_70170_p, 0.5D);
        particleRing.generateRing();
        
        // The search is centred on the vector form of the user's block position, not on its exact
        // position, and only keeps entities that pass the enemy-faction predicate.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // The user is removed explicitly even if the predicate let it through; remove does nothing
        // when the user is absent.
        targets.remove(player);
        // An entity stays only if func_184613_cA is true or it is at most 1.5 above the floor, so
        // one 3.0 above ground with func_184613_cA false is dropped, while one at 1.0 is kept.
        targets.removeIf((entity) -> !entity.func_184613_cA() && DevilFruitHelper.getDifferenceToFloor(entity) > 1.5F);

        for (LivingEntity target : targets) {
            // Integer division turns ticks into seconds: 100 / 20 = 5, and a value such as 110
            // also gives 5, because the remainder is dropped.
            target.func_70015_d(effectDuration / 20);
            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), effectDuration, 1));
            target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);

        // The cooldown starts even when no targets were found, because nothing here checks whether
        // the list is empty.
        cooldownComponent.startCooldown(player, cooldown);

        return true;
    }
    
    // Unlock conditions
    private static boolean canUnlock(LivingEntity user) {
    	IEntityStats props = EntityStatsCapability.get(user);
    	// The race is matched by comparing its string form exactly; the doriki threshold is
    	// inclusive.
    	boolean raceCheck = props.getRace().toString().equals("mineminenomi:lunarian");
    	
    	return raceCheck && props.getDoriki() >= 7500;
    }
}
