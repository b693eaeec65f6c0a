/*
 * Punch ability that, on hit, teleports the target 10 blocks straight behind the way it faces,
 * keeping its height. It can only activate while its continuous component runs, with a 200 punch
 * cooldown and a use limit of 1.
 */
package net.tellavel.addonnomi.abilities.wapu;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class BackWarpAbility extends PunchAbility2 {
	public static final AbilityCore<BackWarpAbility> INSTANCE = new AbilityCore.Builder<BackWarpAbility>("Back Warp", AbilityCategory.DEVIL_FRUITS, BackWarpAbility::new)
            .addDescriptionLine("Warps someone else backwards")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
	public BackWarpAbility(AbilityCore core) {
		super(core);
		isNew = true;
	}
	@Override
	public float getPunchCooldown() {
		return 200f;
	}
	@Override
	public void onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource damageSource) {
		// Move the target 10 blocks opposite to the direction it is facing
		double yaw = target.field_70177_z;
		// sin and -cos of the yaw give the reverse of the facing vector. Yaw 0 gives offsets (0,
		// -10), and yaw 90 gives (10, about 0).
		double offsetX = 10 * Math.sin(Math.toRadians(yaw));
		double offsetZ = - 10 * Math.cos(Math.toRadians(yaw));

		double newX = target.func_226277_ct_() + offsetX;
		// Height is left unchanged.
		double newY = target.func_226278_cu_();
		double newZ = target.func_226281_cx_() + offsetZ;
		
		target.func_70634_a(newX, newY, newZ);
	}
	public Predicate<LivingEntity> canActivate() {
        return (entity) -> this.continuousComponent.isContinuous();
    }
	@Override
	public int getUseLimit() {
		return 1;
	}
}
