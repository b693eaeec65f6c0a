/*
 * Defines a Ryusoken style ability. On use it draws particle rings around the user and hits nearby
 * enemy-faction living entities with an ability damage source. It then sets off an explosion on
 * the user that breaks blocks and leaves fire, and starts the cooldown. The constructor registers
 * onUseEvent, and INSTANCE ties in the name, the fist source type, the special haki nature and the
 * unlock check.
 */
package net.tellavel.addonnomi.abilities.styles.ryusoken;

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
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EverythingHasACoreAbility extends Ability {

public EverythingHasACoreAbility(AbilityCore core) {
        super(core);
        this.isNew = true;

        this.addUseEvent(this::onUseEvent);
        }

        public static final AbilityCore INSTANCE = new AbilityCore.Builder("Everything Has A Core", AbilityCategory.STYLE, EverythingHasACoreAbility::new)
        .addDescriptionLine("A stronger version of Ryu no Ibuki, with double the range and higher damage!")
        .setSourceType(SourceType.FIST)
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .setUnlockCheck(EverythingHasACoreAbility::canUnlock)
        .build();

        /**
         * This field is static and mutable, so a change applies to every instance. It bounds both
         * the ring loop and the entity search. It must stay at least 10: the ring step is range /
         * 10 in integer division, and a step of 0 would never end the loop.
         */
        public static int range = 25;
        public static int cooldown = 600;

private boolean onUseEvent(LivingEntity player, IAbility ability) {
        // With range 25 the step is 25 / 10 = 2, which gives thirteen rings with i = 0, 2, ..., 24
        // passed as the ring's second argument.
        for (int i = 0; i < range; i += (range / 10)) {
                ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197631_x.func_197554_b(), 0.2F, 360, 3, player.field_70170_p, 0.0D);
                particleRing.generateRing();
        }

        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // The user is taken out of the list so the user never receives the 60.0F hit below.
        targets.remove(player);
        // Entities more than 4.0 above the floor, as DevilFruitHelper measures it, are dropped
        // unless func_184613_cA() is true for them. One at 5.0 is skipped, while one at 3.0 stays
        // in the list.
        targets.removeIf((entity) -> (!entity.func_184613_cA()) && (DevilFruitHelper.getDifferenceToFloor(entity) > 4.0D));

        for (LivingEntity target : targets) {
                // Only a true result here leads to the three follow-up calls. The two sounds below
                // play for every remaining target either way.
                if (target.func_70097_a(ModDamageSource.causeAbilityDamage(player, this, "player"), 60.0F)) {
                        target.func_70024_g(0.0D, 2.0D, 0.0D);
                        target.field_70124_G = true;
                        target.func_70015_d(4);
                }

                target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);
                target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }

        // These sounds play at the user even when no target was found.
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // The explosion is centred on the user with size 20.0F, and the smoke effect also uses 20.
        // setDamageOwner(false) keeps the user out of the 40.0F static damage.
        ExplosionAbility explosion = AbilityHelper.newExplosion(player, player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 20.0F);
        explosion.setStaticDamage(40.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(20));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
        // The cooldown starts only after the explosion has run, and true is returned on every
        // path.
        this.cooldownComponent.startCooldown(player, cooldown);
        return true;
        }

/**
 * Unlocks only when the fighting style string equals mineminenomi:ryusoken and doriki is at least
 * 10000: 9999 fails and 10000 passes.
 */
private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean styleCheck = props.getFightingStyle().toString().equals("mineminenomi:ryusoken");
        return styleCheck && (props.getDoriki() >= 10000);
        }
        }
