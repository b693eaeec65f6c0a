/*
 * Defines a charged teleport. A use charges for 40, and each charge tick previews the destination
 * with a particle ring at the block the user is looking at within MAX_TELEPORT_DISTANCE. When the
 * charge ends, the user is teleported and a cooldown of 60 starts. hasFallDamage then stays false
 * until resetFallDamage is called, and both are exposed through IFallDamageBlockingAbility.
 */
package net.tellavel.addonnomi.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IFallDamageBlockingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BloodPortalAbility extends Ability implements IFallDamageBlockingAbility {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Blood Portal", AbilityCategory.DEVIL_FRUITS, BloodPortalAbility::new)
			.addDescriptionLine("The user conjures a blood portal teleporting them anywhere they look at!")
			.build();

	private final ChargeComponent chargeComponent = new ChargeComponent(this, true).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);

	/**
	 * Starts true and becomes false when a teleport finishes. Only resetFallDamage sets it back to
	 * true.
	 */
	private boolean hasFallDamage = true;

	private static final float MAX_TELEPORT_DISTANCE = 200f;

	public BloodPortalAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility ability) {
		this.chargeComponent.startCharging(player, 40);
	}

	private void onChargeStart(LivingEntity player, IAbility ability) {
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187662_cZ, SoundCategory.PLAYERS, 1, 1);
	}

	private void onChargeTick(LivingEntity player, IAbility ability) {
		BlockPos bPos = WyHelper.rayTraceBlocks(player, MAX_TELEPORT_DISTANCE).func_216350_a();
		// The preview ring sits at the block's integer corner coordinates, raised by 0.1 on y.
		Vector3d pos = new Vector3d(bPos.func_177958_n(), bPos.func_177956_o() + 0.1f, bPos.func_177952_p());
		ParticleRing pRing = new ParticleRing(pos, 2, ParticleTypes.field_218424_l.func_197554_b(), 0, 360, 5, player.field_70170_p, 1);
		pRing.generateRing();
	}

	private void onChargeEnd(LivingEntity player, IAbility ability) {
		BlockRayTraceResult mop = WyHelper.rayTraceBlocks(player, MAX_TELEPORT_DISTANCE);

		BlockPos bPos;
		// A hit that is not a MISS is turned into a standing spot through
		// getClearPositionForPlayer. On a null or MISS result, and again if that lookup returns
		// null, rayTraceBlockSafe with a reach of 64 supplies the destination instead.
		if (mop != null && mop.func_216346_c() != RayTraceResult.Type.MISS) {
			bPos = WyHelper.getClearPositionForPlayer(player, mop.func_216350_a());
		} else {
			bPos = WyHelper.rayTraceBlockSafe(player, 64);
		}

		if (bPos == null)
			bPos = WyHelper.rayTraceBlockSafe(player, 64);

		// The destination's integer coordinates are used unchanged, so the user lands on the block
		// corner rather than its centre.
		player.func_70634_a(bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p());
		// Draws about ten rings around the new position, with the radius shrinking from 2 toward 0
		// in steps of 0.2.
		for (float i = 2; i > 0; i -= 0.2f) {
			ParticleRing pRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_218424_l.func_197554_b(), 0, 360, 5, player.field_70170_p, 1);
			pRing.generateRing();
		}
		this.hasFallDamage = false;
		
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187514_aD, SoundCategory.PLAYERS, 1, 1);
		this.cooldownComponent.startCooldown(player, 60);
	}

	@Override
	public void resetFallDamage(LivingEntity player) {
		this.hasFallDamage = true;
	}

	@Override
	public boolean hasFallDamage() {
		return this.hasFallDamage;
	}

}
