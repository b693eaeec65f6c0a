/*
 * Charged short-range teleport. Using it starts a charge of length 40, and each charge tick draws
 * a particle sphere at the block the view hits within 200 blocks. When the charge ends, the user
 * is moved to a clear spot by that block. With no hit, or no clear spot, it falls back to a safe
 * point 200 / 3.125 = 64 blocks along the view. After the move it draws spheres at the new
 * position, plays a sound and starts a 60 cooldown.
 */
package net.tellavel.addonnomi.abilities.wapu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShortWarpAbility extends Ability {
	public static final AbilityCore<ShortWarpAbility> INSTANCE = new AbilityCore.Builder<ShortWarpAbility>("Short Warp", AbilityCategory.DEVIL_FRUITS, ShortWarpAbility::new)
            .addDescriptionLine("Warps the user wherever they're looking at")
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this, true)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    /**
     * Reach of the look ray. The fallback distance divides it by 3.125, giving 64.
     */
    private static final float MAX_TELEPORT_DISTANCE = 200F;
    
    public ShortWarpAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.chargeComponent);

		this.addUseEvent(this::onUseEvent);
	}
    
    private void onUseEvent(LivingEntity player, IAbility ability)
    {
        this.chargeComponent.startCharging(player, 40);
    }

    private void onChargeStart(LivingEntity player, IAbility ability)
    {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187810_eg, SoundCategory.PLAYERS, 1, 1);
    }

    private void onChargeTick(LivingEntity player, IAbility ability)
    {
        BlockPos bPos = WyHelper.rayTraceBlocks(player, MAX_TELEPORT_DISTANCE).func_216350_a();

        // The sphere centre is the hit block's integer corner, with y lifted by 0.1.
        Vector3d pos = new Vector3d(bPos.func_177958_n(), bPos.func_177956_o() + 0.1F, bPos.func_177952_p());
        ParticleSphere ps = new ParticleSphere(pos, 2F, ParticleTypes.field_197613_f, player.field_70170_p, 10);
        ps.generateSphere();
    }

    private void onChargeEnd(LivingEntity player, IAbility ability)
    {
        BlockRayTraceResult rayTrace = WyHelper.rayTraceBlocks(player, MAX_TELEPORT_DISTANCE);
        BlockPos bPos;
        // A null or MISS trace means nothing was hit within range, so the safe point 64 blocks
        // along the view is used.
        if (rayTrace == null || rayTrace.func_216346_c() == RayTraceResult.Type.MISS)
            bPos = WyHelper.rayTraceBlockSafe(player, MAX_TELEPORT_DISTANCE / 3.125F);
        else
            bPos = WyHelper.getClearPositionForPlayer(player, rayTrace.func_216350_a());

        // Covers getClearPositionForPlayer returning null for a hit block, using the same 64-block
        // fallback.
        if (bPos == null){
            bPos = WyHelper.rayTraceBlockSafe(player, MAX_TELEPORT_DISTANCE / 3.125F);
        }

        player.func_70634_a(bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p());
        
        // i only counts the passes. Each pass builds a sphere with the same arguments at the
        // landing position.
        for (float i = 2F; i > 0; i -= 0.2F) {
            ParticleSphere ps = new ParticleSphere(player.func_213303_ch(), 2F, ParticleTypes.field_197613_f, player.field_70170_p, 10);
            ps.generateSphere();
        }
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1, 1);
        this.cooldownComponent.startCooldown(player, 60);
    }
}
