/*
 * One-shot area ability centred on the user's block position. It advances every CropsBlock within
 * RANGE by calling func_225535_a_ on it, and paralyses nearby enemy-faction entities other than
 * the user for 30 ticks. It then plays a sound, draws ten concentric particle rings and starts a
 * 200 cooldown. The use event returns true in every case.
 */
package net.tellavel.addonnomi.abilities.mori;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NaturesBlessingAbility extends Ability {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Natures Blessing", AbilityCategory.DEVIL_FRUITS, NaturesBlessingAbility::new)
			.addDescriptionLine("Make all the crops around you grow and stuns players nearby!")
			.build();

	/**
	 * Serves as the block search radius, cast to int, and as the entity search radius; it also
	 * sets how many rings are drawn.
	 */
	private static final double RANGE = 10;
	public NaturesBlessingAbility(AbilityCore core) {
		super(core);
		this.isNew = true;

		this.addUseEvent(this::onUseEvent);
	}

	private boolean onUseEvent(LivingEntity player, IAbility ability) {
		List<BlockPos> targets = WyHelper.getNearbyBlocks(player.func_233580_cy_(), player.field_70170_p, (int)RANGE);
		// Keeps only positions whose current block is a CropsBlock, so the cast in the loop below
		// cannot fail.
		targets.removeIf(block -> !(player.field_70170_p.func_180495_p(block).func_177230_c() instanceof CropsBlock));
		for (BlockPos bpos : targets) {
			BlockState state = player.field_70170_p.func_180495_p(bpos);
			CropsBlock crop = (CropsBlock) state.func_177230_c();
			// The world must be a ServerWorld here or the cast throws; a new Random is created for
			// each crop.
			crop.func_225535_a_((ServerWorld) player.field_70170_p, new Random(), bpos, state);
		}
		List<LivingEntity> pTargets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		// Takes the user out of the list so they are never paralysed, even if the search returned
		// them.
		pTargets.remove(player);
		for (LivingEntity target : pTargets) { target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 30, 0)); }
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 1F, 1F);
		// i runs from 0 to 9, one ring per radius, giving ten rings from the centre out to radius
		// 9.
		for (int i = 0; i < RANGE; i++) {
			ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197632_y.func_197554_b(),0.2F,360,3, player.field_70170_p, 0.5F);
			particleRing.generateRing();
		}
		this.cooldownComponent.startCooldown(player, 200F);
		return true;
	}
}
