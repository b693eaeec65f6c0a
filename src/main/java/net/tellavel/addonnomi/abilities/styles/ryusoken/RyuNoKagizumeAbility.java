/*
 * Defines a Ryusoken style punch ability by overriding PunchAbility2 hooks. These supply the
 * cooldown, a use limit of one, and an activation predicate tied to the continuous component. They
 * also supply an on-hit effect that plays sounds on both entities, calls func_70015_d(6) on the
 * target and cuts its health further.
 */
package net.tellavel.addonnomi.abilities.styles.ryusoken;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class RyuNoKagizumeAbility extends PunchAbility2 {

public RyuNoKagizumeAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        }

        public static final AbilityCore INSTANCE = new AbilityCore.Builder("Ryu no Kagizume Ryusoken", AbilityCategory.STYLE, RyuNoKagizumeAbility::new)
        .addDescriptionLine("Attack the enemy with a three-fingered claw hand strike, setting the enemy aflame!")
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setSourceType(SourceType.FIST)
        .setUnlockCheck(RyuNoKagizumeAbility::canUnlock)
        .build();
        public static int cooldown = 400;

@Override
public float getPunchCooldown() {
        // The int cooldown of 400 is widened to float. Because it is a static field, changing it
        // affects every instance.
        return cooldown;
        }

@Override
public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);

        target.func_70015_d(6);
        // Extra health loss: flat 20 for weaker targets, otherwise 10% of max health capped at 50
        if (target.func_110138_aP() < 200.0F) {
            target.func_70606_j(target.func_110143_aJ() - 20.0F);
        } else if (target.func_110138_aP()*0.10 <= 50) {
            // The subtraction is done in double and cast back to float, which func_70606_j takes.
            target.func_70606_j((float) (target.func_110143_aJ() - (target.func_110138_aP()*0.10)));
        } else {
            target.func_70606_j(target.func_110143_aJ() - 50.0F);
        }

        // True is returned after every hit, whichever branch ran.
        return true;
    }

@Override
public Predicate<LivingEntity> canActivate() {
        // The entity argument is ignored. Activation depends only on whether the inherited
        // continuous component is currently continuous.
        return (entity) -> this.continuousComponent.isContinuous();
        }

@Override
public int getUseLimit() {
        return 1;
        }

private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean styleCheck = props.getFightingStyle().toString().equals("mineminenomi:ryusoken");
        // Unlocking needs the ryusoken style and at least 2000 doriki.
        return styleCheck && (props.getDoriki() >= 2000);
        }
        }
