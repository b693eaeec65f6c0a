/*
 * Implements a charged three-sword dash. The use handler checks momentum and sword requirements
 * and starts a 20 charge. On each charge tick the user is movement-blocked, their fall is slowed
 * and a particle ring is drawn. When the charge ends, the requirements are checked again. The
 * handler then picks a destination up to 30 blocks away by ray tracing, samples points along the
 * straight line from start to destination, and damages enemies near each point, with the per-dash
 * hit set gating repeats. Finally it sends the user to the destination, broadcasts a hand
 * animation, plays a swoosh sound and starts a 180 cooldown.
 */
package net.tellavel.addonnomi.abilities.santoryu;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.util.ParticleRing;
import net.tellavel.addonnomi.util.PlayerUtil;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IHitTrackerAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RengokuOnigiriAbility extends Ability implements IHitTrackerAbility {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Rengoku Onigiri", AbilityCategory.STYLE, RengokuOnigiriAbility::new)
			.addDescriptionLine("The user dashes forward and rapidly slashes the opponent!")
			.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).build();
	/**
	 * The chained handlers run as the charge starts, on every charge tick, and when it ends.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this, false)
			.addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	/**
	 * This one limit serves every ray trace that picks the dash destination.
	 */
	private static final float MAX_TELEPORT_DISTANCE = 30.0F;
	/**
	 * Holds the UUIDs of entities already struck. It is exposed through getHits and emptied at
	 * each charge start, so entries from an earlier dash do not carry over.
	 */
	private HashSet<UUID> hits = new HashSet<UUID>();

	public RengokuOnigiriAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility ability) {
		// A failed momentum check returns silently. Only the sword check below sends the
		// requirement message.
		if (!AbilityHelper.canUseMomentumAbilities(player))
			return;
		if(!PlayerUtil.canUseSantoryu((PlayerEntity)player) || !AbilityHelper.canUseSwordsmanAbilities(player)) {
			player.func_145747_a(new StringTextComponent("You must be holding a sword in both hands and need 3 swords total in your inventory to use this move!"), 
					player.func_110124_au());		return;
		} else {

			// The dash itself happens in onChargeEnd after this 20 charge.
			this.chargeComponent.startCharging(player, 20.0F); }}

	private void onChargeStart(LivingEntity player, IAbility ability) {
		// Clearing here, before any damage is dealt, gives each dash its own hit set.
		clearHits();	}

	private void onChargeTick(LivingEntity player, IAbility ability) {
		// The block is reapplied every tick with a duration of only 5. It stays active through the
		// charge, and if the end handler bails out it lapses shortly afterward.
		player.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 
				1, false, false));
		AbilityHelper.slowEntityFall(player, 15);
		// The ring is rebuilt every tick around the user's current position with a radius of 1.5.
		ParticleRing pring = new ParticleRing(player.func_213303_ch(), 1.5F,
				ParticleTypes.field_197616_i.func_197554_b(), 0.0D, 360, 5, player.field_70170_p, 0.1D);
		pring.generateRing();}

	private void onChargeEnd(LivingEntity player, IAbility ability) {
		// The requirements are checked again because the loadout may change during the charge. On
		// failure there is no damage, no movement and no cooldown, and the movement block is left
		// to expire on its own.
		if(!PlayerUtil.canUseSantoryu((PlayerEntity)player) || !AbilityHelper.canUseSwordsmanAbilities(player)) {
			player.func_145747_a(new StringTextComponent("You must be holding a sword in both hands and need 3 swords total in your inventory to use this move!"), 
					player.func_110124_au());		return;
		} else {
			// The start is captured before the user moves, because the sweep interpolates from
			// this point.
			BlockPos startPos = player.func_233580_cy_();
			ItemStack stack = player.func_184614_ca();
			stack.func_222118_a(1, player, (user) -> {
				user.func_184582_a(EquipmentSlotType.MAINHAND);
			});
			// If the trace hits a block, the destination is a clear position found near that
			// block. On a miss it is rayTraceBlockSafe instead, and the same fallback is used
			// again below if getClearPositionForPlayer returned null.
			BlockRayTraceResult blockTrace = WyHelper.rayTraceBlocks(player, MAX_TELEPORT_DISTANCE);
			BlockPos blockpos = null;
			if (blockTrace != null && blockTrace.func_216346_c() != RayTraceResult.Type.MISS) {
				blockpos = WyHelper.getClearPositionForPlayer(player, blockTrace.func_216350_a());
			} else {
				blockpos = WyHelper.rayTraceBlockSafe(player, MAX_TELEPORT_DISTANCE);}
			if (blockpos == null)
				blockpos = WyHelper.rayTraceBlockSafe(player, MAX_TELEPORT_DISTANCE);
			// Sweep along the dash path, hitting enemies near each step
			for (float f = 0.0F; f < 1.0F; f += 0.13F) {
				// f takes the values 0, 0.13, …, 0.91, which gives eight samples, so the
				// destination itself is never sampled. For a start x of 0 and a destination x of
				// 30, the truncating casts give 0, 3, 7, 11, 15, 19, 23 and 27.
				int x = (int)MathHelper.func_219799_g(f, startPos.func_177958_n(), blockpos.func_177958_n());
				int y = (int)MathHelper.func_219799_g(f, startPos.func_177956_o(), blockpos.func_177956_o());
				int z = (int)MathHelper.func_219799_g(f, startPos.func_177952_p(), blockpos.func_177952_p());
				BlockPos pos = new BlockPos(x, y, z);
				// Samples sit about 4 blocks apart on a 30-block dash, and each search covers a
				// 4-block radius. The same entity can therefore turn up at several samples, which
				// is why canHit gates the damage.
				List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(pos), player.field_70170_p, 4.0D, ModEntityPredicates.getEnemyFactions(player));
				for (LivingEntity target : targets) {
					// A target is damaged only if it passes func_213336_c and then canHit against
					// the hit set.
					if (player.func_213336_c(target))
						if(canHit(target))
						{
								// A slash hit of 50. The particles appear only if the damage call
								// returned true.
								boolean flag = target.func_70097_a(AbilityDamageSource.causeAbilityDamage(player, this, "player").setSlash(), 50.0F);
							if(flag)
								WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)player.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()); }}}
			// The movement block is removed before the user is sent to the destination, so they
			// can move freely on arrival.
			player.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
			// The damage sweep runs before this move, so targets are hit while the user is still
			// at the start position.
			player.func_70634_a(blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p());
			((ServerWorld)player.field_70170_p).func_72863_F().func_217216_a(player, new SAnimateHandPacket(player, 0));
			// The position is read after the move, so the sound plays at the destination.
			player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 0.5F, 1.0F);
			// Only a completed dash reaches this cooldown.
			this.cooldownComponent.startCooldown(player, 180.0F);
		}}

	/**
	 * Returns the live set rather than a copy, so callers that change it change the tracker
	 * itself.
	 */
	@Override
	public HashSet<UUID> getHits()
	{return hits;}}
