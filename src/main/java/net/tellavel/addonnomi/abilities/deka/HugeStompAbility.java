/*
 * Area attack that needs HugeAbility to be equipped and in its continuous phase. A use draws rings
 * of particles, deals 100 ability damage to each enemy-faction living entity found within 75
 * blocks, then sets off a size-40 ability explosion at the user that breaks blocks, leaves fire
 * and deals a static 50, and finally starts a 400 cooldown. Nothing is stored between uses; each
 * call works from the world as it is at that moment.
 */
package net.tellavel.addonnomi.abilities.deka;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HugeStompAbility extends Ability {

	public static final AbilityCore<HugeStompAbility> INSTANCE = new AbilityCore.Builder<HugeStompAbility>("Huge Stomp", AbilityCategory.DEVIL_FRUITS, HugeStompAbility::new)
	.addDescriptionLine("The user stomps on the ground causing massive destruction!")
	.setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.BLUNT)
	.build();

	/**
	 * Serves both as the target search radius and as the bound of the ring loop.
	 */
	private static final double RANGE = 75;

	public HugeStompAbility(AbilityCore<HugeStompAbility> core) {
		super(core);
		this.isNew = true;
		this.addUseEvent(this::onUseEvent);
	}

	private boolean onUseEvent(LivingEntity user, IAbility ability) 
	{
		IAbilityData props = AbilityDataCapability.get(user);
		IAbility huge = props.getEquippedAbility(HugeAbility.INSTANCE);
		// Fails if Huge is not equipped, or if its CONTINUOUS component is missing or not
		// continuous; the Optional falls back to false when the component is absent.
		if (huge == null || !huge.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::isContinuous).orElse(false))
		{
			user.func_145747_a(new StringTextComponent("Huge needs to be activated to use this move!"), user.func_110124_au());
			// Returning false ends the use before any particles, damage, explosion or cooldown.
			return false;
		}
		
		// concentric rings every 7 blocks out to the full range
		for (int i = 0; i<RANGE; i+=7)
		{
			// i takes 0, 7, ..., 70, so 11 rings are built; 77 fails i < RANGE, so no ring is
			// drawn at 75 itself.
			ParticleRing particleRing = new ParticleRing(user.func_213303_ch(), i, ParticleTypes.field_197594_E.func_197554_b(), 0.2f, 360, 3, user.field_70170_p, 0.0);
			particleRing.generateRing();
		}

		// The search centres on Vector3d.func_237489_a_ of the user's block position and keeps
		// only entities matching getEnemyFactions(user).
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(user.func_233580_cy_()), user.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(user));
		// The user is taken out explicitly so the 100 damage below cannot land on it.
		targets.remove(user);
		// Entities for which func_184613_cA returns true are skipped entirely.
		targets.removeIf(target -> target.func_184613_cA());
		for (LivingEntity target : targets)
		{
			// Only when this damage call returns true do the func_70024_g(0, 5, 0) and
			// field_70124_G steps follow; the func_184133_a call after it runs for every target
			// either way.
			if (target.func_70097_a(ModDamageSource.causeAbilityDamage(user, this, "player"), 100.0F))
			{
				target.func_70024_g(0.0D, 5.0D, 0.0D);
				target.field_70124_G = true;
			}
			target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
		user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1.0F, 1.0F);

		// The explosion comes after the direct damage, so a target inside both is hit by the 100
		// first and by the explosion's static 50 after.
		ExplosionAbility explosion = AbilityHelper.newExplosion(user, user.field_70170_p, user.func_226277_ct_(), user.func_226278_cu_(), user.func_226281_cx_(), 40.0F);
		explosion.setStaticDamage(50.0F);
		explosion.setExplosionSound(true);
		// With owner damage off, the user is kept out of the explosion as well as out of the
		// target list.
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(true);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(60));
		explosion.setDamageEntities(true);
		explosion.doExplosion();

		// Reached only on the success path, so a refused use costs no cooldown.
		cooldownComponent.startCooldown(user, 400.0F);

		return true;
	
}

}
