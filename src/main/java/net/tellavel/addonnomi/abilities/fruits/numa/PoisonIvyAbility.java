/*
 * One-shot area attack. On use it gathers the living entities within range of the user that match
 * the enemy-faction predicate, and it strikes each one with 30 ability damage plus two status
 * effects. It then plays a sound, draws particle rings and starts a 240-tick cooldown. The static
 * range and cooldown are shared by every instance and are read on each use.
 */
package net.tellavel.addonnomi.abilities.fruits.numa;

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
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PoisonIvyAbility extends Ability
{
    public static final AbilityCore<PoisonIvyAbility> INSTANCE = new AbilityCore.Builder<PoisonIvyAbility>("Poison Ivy", AbilityCategory.DEVIL_FRUITS, PoisonIvyAbility::new)
            .addDescriptionLine("Radiate poison ivy fumes all around you!").setSourceType(SourceType.UNKNOWN).setSourceHakiNature(SourceHakiNature.SPECIAL).build();

    /**
     * This also sets the particle ring spacing in onUseEvent, because the loop step there is
     * range/10.
     */
    public static int range = 20;
    public static int cooldown = 240;

    public PoisonIvyAbility(AbilityCore<PoisonIvyAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability)
    {
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // The nearby search is centred on the user, so the user is removed before any damage or
        // effects are applied.
        targets.remove(player);
        // A target is dropped only when both conditions hold: the func_184613_cA check is false
        // and getDifferenceToFloor reports more than 10. An entity 12 up with that check true is
        // still hit.
        targets.removeIf(entity -> entity.func_184613_cA() == false && DevilFruitHelper.getDifferenceToFloor(entity) > 10);

        for(LivingEntity target : targets)
        {
            target.func_70097_a(ModDamageSource.causeAbilityDamage(player, this, "player"), 30.0F);
            // Amplifier 9 is effect level 10, lasting 100 ticks; the next effect lasts 60 ticks at
            // level 3.
            target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 9)); 
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 2));   
        }

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187674_a, SoundCategory.PLAYERS, 1F, 1F);

	// With range 20 the step is 2, giving ten rings for i = 0, 2, ..., 18. The loop bound excludes
	// i = range.
	for(int i = 0; i < range; i += (range/10))
	{
	    ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197632_y.func_197554_b(), 0.2f, 360, 3, player.field_70170_p, 0.5);
	    particleRing.generateRing();
	}

        // This runs even when no target was found, so an empty use still costs the full cooldown.
        cooldownComponent.startCooldown(player, cooldown);
        return true;
    }

}
