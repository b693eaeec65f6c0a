/*
 * Turns a punch into a mud hit. While the punch is active, striking a target paralyses it, plays a
 * sound at both entities and removes 5 health; the punch cooldown is 200.
 */
package net.tellavel.addonnomi.abilities.numa;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SwampFistAbility extends PunchAbility2 {
    public static final AbilityCore<SwampFistAbility> INSTANCE = new AbilityCore.Builder<SwampFistAbility>("Swamp Fist", AbilityCategory.DEVIL_FRUITS, SwampFistAbility::new)
    .addDescriptionLine("Hit your enemy to make them immobile!")
    .setSourceHakiNature(SourceHakiNature.HARDENING)
    .build();

    public SwampFistAbility(AbilityCore<SwampFistAbility> core) {
        super(core);
        this.isNew = true;
    }

    @Override
    public float getPunchCooldown() {
        return 200;
    }

    @Override
    public void onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
        target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 40, 1));
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187882_fq, SoundCategory.PLAYERS, 1, 1);
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187882_fq, SoundCategory.PLAYERS, 1, 1);
        // Health is set directly instead of being dealt as damage, so the 5 points bypass the
        // damage source passed in; LivingEntity.setHealth clamps the result at zero.
        target.func_70606_j(target.func_110143_aJ() - 5);
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Hit effects apply only while the punch's inherited continuity is running.
        return entity -> this.continuousComponent.isContinuous();
    }

    public int getUseLimit() {
        return 1;
    }
}
