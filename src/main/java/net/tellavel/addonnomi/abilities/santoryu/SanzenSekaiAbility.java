/*
 * Implements a three-sword finisher. Using it starts an open-ended continuity, and the next entity
 * hit while that continuity is active triggers the effect. The hit handler applies BLEEDING for 60
 * at amplifier 1, plays a sound at both entities, draws a particle ring at the target, takes 10
 * straight off the target's health value, then stops the continuity and starts a 200 cooldown.
 * Hits made while the continuity is inactive pass through unchanged.
 */
package net.tellavel.addonnomi.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.tellavel.addonnomi.util.ParticleRing;
import net.tellavel.addonnomi.util.PlayerUtil;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SanzenSekaiAbility extends Ability
{
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Sanzen Sekai", AbilityCategory.STYLE, SanzenSekaiAbility::new).addDescriptionLine("Delivers a massive amount of slashes onto your opponent!").setSourceHakiNature(SourceHakiNature.HARDENING).build();
	/**
	 * Registered with 100 as the first argument. The hit handler reads the continuity state, so
	 * both components are built together in the constructor.
	 */
	private final HitTriggerComponent hitTriggerComponent;
	private final ContinuousComponent continuousComponent;

	public SanzenSekaiAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.hitTriggerComponent = new HitTriggerComponent(this).addHitEvent(100, this::onHitEntityEvent);
		this.continuousComponent = new ContinuousComponent(this);
		this.addComponents(this.hitTriggerComponent, this.continuousComponent);
		this.addUseEvent(this::onUseEvent);}

	private void onUseEvent(LivingEntity player, IAbility ability) {
		if(!PlayerUtil.canUseSantoryu((PlayerEntity)player) || !AbilityHelper.canUseSwordsmanAbilities(player)) {
			player.func_145747_a(new StringTextComponent("You must be holding a sword in both hands and need 3 swords total in your inventory to use this move!"), 
					player.func_110124_au());		return;
		} else {	
			// Unlike the other abilities, no duration is passed here. In the shown code, only the
			// hit handler stops this continuity.
			this.continuousComponent.startContinuity(player);
		}
	}

	private HitTriggerComponent.HitResult onHitEntityEvent(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource, IAbility ability) {
		// PASS leaves the hit untouched, so the handler affects only the first hit after the
		// ability is activated.
		if(!this.continuousComponent.isContinuous())
			return HitTriggerComponent.HitResult.PASS;
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 1));
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187872_fl, SoundCategory.PLAYERS, 1.0F, 1.0F);
		target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187872_fl, SoundCategory.PLAYERS, 1.0F, 1.0F);
		ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5F, ParticleTypes.field_239814_an_.func_197554_b(), -1.0D, 360, 10, target.field_70170_p,1.0D);
		particleRing.generateRing();
		// The health value read from func_110143_aJ is lowered by 10 directly, on top of whatever
		// the triggering hit deals. For example, a target read at 18 is set to 8.
		target.func_70606_j(target.func_110143_aJ() - 10.0F);
		// Stopping the continuity before the cooldown starts makes the ability fire once per
		// activation.
		this.continuousComponent.stopContinuity(player);
		this.cooldownComponent.startCooldown(player, 200.0F);
		return HitTriggerComponent.HitResult.HIT;}}
