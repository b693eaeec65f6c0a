/*
 * Performs an area stomp that is allowed only while the user's equipped Huge ability is in its
 * continuous state; otherwise it sends the user a message and returns false. When allowed, it
 * draws expanding particle rings and deals direct damage and an upward push to nearby living
 * enemies. It then sets off a large block-destroying explosion centred on the user and starts a
 * 400 cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.deka;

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
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.BLUNT)
			.build();
	
	/**
	 * Radius for both the particle rings and the target search; the explosion uses its own size of
	 * 40.
	 */
	private static final double RANGE = 75;

	public HugeStompAbility(AbilityCore<? extends Ability> core) {
		super(core);
		this.isNew = true;
		super.addUseEvent(this::onUseEvent);
	}
	
	private boolean onUseEvent(LivingEntity player, IAbility ability) {
		IAbilityData props = AbilityDataCapability.get(player);
		IAbility huge = props.getEquippedAbility(HugeAbility.INSTANCE);
		
		// A missing Huge ability and one whose continuous component is absent or inactive are
		// treated alike, since the Optional falls back to false.
		if (huge == null || !huge.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::isContinuous).orElse(false)) {
			player.func_145747_a(new StringTextComponent("Huge needs to be activated to use this move!"), player.func_110124_au());
			return false;
		}
		
		// Radii step by 7 below 75: 0, 7, 14 and so on up to 70, giving eleven rings, the first at
		// radius 0.
		for (int i = 0; i < RANGE; i += 7) {
			ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197594_E.func_197554_b(), 0.2F, 360, 3, player.field_70170_p, 0);
			particleRing.generateRing();
		}
		
		// The search is centred on the user's block position and filtered to enemy factions; the
		// user is then removed in case the filter lets them through, along with entities matching
		// a further check.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		targets.remove(player);
		targets.removeIf((entity) -> entity.func_184613_cA());
		
		for (LivingEntity target : targets) {
			// The upward push is applied only when the 100 damage is accepted, but the impact
			// sound plays at every target either way.
			if (target.func_70097_a(ModDamageSource.causeAbilityDamage(player, this, "player"), 100F)) {
				target.func_70024_g(0, 5f, 0);
				target.field_70124_G = true;
			}
			target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1, 1);
		}
		
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1, 1);
		
		 ExplosionAbility explosion = AbilityHelper.newExplosion(player, player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),40.0F);
         explosion.setStaticDamage(50f);
         explosion.setExplosionSound(true);
         // The explosion adds its own 50 static damage to entities but skips its owner, so the
         // user is not hurt by their own stomp.
         explosion.setDamageOwner(false);
         explosion.setDestroyBlocks(true);
         explosion.setFireAfterExplosion(true);
         explosion.setSmokeParticles(new CommonExplosionParticleEffect(60));
         explosion.setDamageEntities(true);
         explosion.doExplosion();
		
		// Cooldown starts only on a successful stomp; the early false return leaves the ability
		// free to retry.
		this.cooldownComponent.startCooldown(player, 400);
		return true;
	}

}
