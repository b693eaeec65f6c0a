/*
 * Punch ability that, on a hit, applies Effects.field_188424_y to the target at amplifier 49 for
 * 100 ticks and plays a sound at both entities. It has the same structure as LevitateAbility but a
 * much stronger effect, and a 2400 punch cooldown against Levitate's 100.
 */
package net.tellavel.addonnomi.abilities.fuwa;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class GigaLevitateAbility extends PunchAbility2 {
	
	public static final AbilityCore<GigaLevitateAbility> INSTANCE = new AbilityCore.Builder<GigaLevitateAbility>("Giga Levitate", AbilityCategory.DEVIL_FRUITS, GigaLevitateAbility::new)
	.addDescriptionLine("Hit your enemy to send them to space!")
	.setSourceHakiNature(SourceHakiNature.HARDENING)
	.build();

	public GigaLevitateAbility(AbilityCore<GigaLevitateAbility> core) {
		super(core);
		this.isNew = true;
	}

	@Override
	public float getPunchCooldown() {
		// Longest punch cooldown in this package: 2400, against 140 for Drop and 100 for Levitate.
		return 2400;
	}

	@Override
	public void onHitEffect(LivingEntity user, LivingEntity target, ModDamageSource modDamageSource) 
	{
			
			// Amplifier 49 is level 50 of the effect; LevitateAbility uses 19 for 60 ticks and
			// MassLevitateAbility 9 for 100 ticks.
			target.func_195064_c(new EffectInstance(Effects.field_188424_y, 100, 49));
			user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);
			target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);

	}

	@Override
	public Predicate<LivingEntity> canActivate() 
	{
		// Ignores its argument and depends only on the inherited continuous component being
		// active.
		return (entity) -> this.continuousComponent.isContinuous();
	}
	
	@Override
	public int getUseLimit()
	{
       return 1;
    }
}
