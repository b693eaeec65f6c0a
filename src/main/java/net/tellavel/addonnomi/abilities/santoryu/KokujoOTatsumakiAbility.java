/*
 * Implements a three-sword spinning attack that runs as a continuous ability once the Santoryu and
 * swordsman checks pass. When continuity starts, the start handler passes the main-hand stack to
 * func_222118_a and applies one EffectInstance. While continuity runs, the tick handler advances a
 * shared timer, hits every enemy-faction entity within 10 blocks on one tick in every 19 for 60
 * slash damage each, and spawns the tornado particle effect at the user on every tick. The 240
 * cooldown starts only from the end handler.
 */
package net.tellavel.addonnomi.abilities.santoryu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.util.PlayerUtil;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KokujoOTatsumakiAbility extends Ability {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Kokujo O Tatsumaki", AbilityCategory.STYLE, KokujoOTatsumakiAbility::new)
			.addDescriptionLine(
			"By spinning, the user creates a tornado, which slashes and weakens nearby opponents").setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).build();
	/**
	 * The use handler triggers this component, and the constructor registers the tick, end and
	 * start handlers on it.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	/**
	 * No shown code resets this counter, so it keeps counting across uses; only its remainder
	 * modulo 19 decides when a hit pulse fires.
	 */
	private int timer = 0;
	public KokujoOTatsumakiAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent);
		this.addUseEvent(this::onUseEvent);
		this.continuousComponent.addTickEvent(this::onContinuityTick);
		this.continuousComponent.addEndEvent(this::onContinuityEnd);
		this.continuousComponent.addStartEvent(this::onContinuityStart);}

	private void onUseEvent(LivingEntity player, IAbility ability) {
		// If either check fails, the refusal text goes to the player and the method returns before
		// continuity is triggered, so no cooldown is started. The cast assumes the user is a
		// PlayerEntity.
		if(!PlayerUtil.canUseSantoryu((PlayerEntity)player) || !AbilityHelper.canUseSwordsmanAbilities(player)) {
			player.func_145747_a(new StringTextComponent("You must be holding a sword in both hands and need 3 swords total in your inventory to use this move!"), 
					player.func_110124_au());		return;
		} else {		this.continuousComponent.triggerContinuity(player, 60.0F);
	}}

	/**
	 * Runs once when continuity begins. It passes the held stack to func_222118_a with amount 1
	 * and a main-hand callback, then applies an effect instance with duration 10 and amplifier 1.
	 */
	private void onContinuityStart(LivingEntity player, IAbility ability) {ItemStack stack = player.func_184614_ca();
		stack.func_222118_a(1, player, (user) -> {user.func_213361_c(EquipmentSlotType.MAINHAND);});
		player.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 1));}

	private void onContinuityTick(LivingEntity player, IAbility ability) {

		// The counter is incremented before the test. Starting from 0, hit pulses fire when it
		// reaches 1, 20, 39, 58 and so on, so the first pulse lands on the very first tick.
		this.timer++;		if(this.timer % 19 == 1)
		{		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), 
				player.field_70170_p, 10.0D, ModEntityPredicates.getEnemyFactions(player));

		// Every target gets a fresh slash damage source for 60, and particles spawn at its
		// position whether or not the damage call succeeded.
		for(LivingEntity target : targets)

		{	target.func_70097_a(AbilityDamageSource.causeAbilityDamage(player, this, "player").setSlash(), 60.0F);
		WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) player.field_70170_p, target
				.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
		}		}

		// This sits outside the 19-tick gate, so the tornado effect is drawn on every continuity
		// tick.
		WyHelper.spawnParticleEffect(ModParticleEffects.O_TATSUMAKI.get(), player, 
			player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_() );}

	/**
	 * The cooldown is started only here, so the use handler alone never puts the ability on
	 * cooldown.
	 */
	private void onContinuityEnd(LivingEntity player, IAbility ability) {this.cooldownComponent.startCooldown(player, 240.0F);}}
