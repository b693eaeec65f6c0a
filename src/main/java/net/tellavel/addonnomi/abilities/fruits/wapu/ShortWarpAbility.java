/*
 * Charges a teleport to where the player is looking: use starts a charge of chargeTime, each tick
 * draws a particle sphere on the block hit by a trace of range, and the end of the charge moves
 * the player to a clear spot by that block or to a safe trace of 64. It then draws spheres at the
 * new position, plays a sound and starts the cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.wapu;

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
    /**
     * Sends the charge's start, tick and end to the private handlers below; the constructor
     * registers it with addComponents.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this, true)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    /**
     * Static and shared by all instances; range drives only the main traces, while the fallback
     * distance stays fixed at 64.0F.
     */
    public static int range = 200;
    public static int chargeTime = 40;
    public static int cooldown = 100;

    public ShortWarpAbility(AbilityCore<ShortWarpAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity player, IAbility ability) {
        // Use only starts the charge; the player is moved later, in onChargeEnd.
        this.chargeComponent.startCharging(player, chargeTime);

    }
    private void onChargeStart(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187810_eg, SoundCategory.PLAYERS, 1.0F, 1.0F);

    }

    private void onChargeTick(LivingEntity player, IAbility ability) {

        // Traced every tick so the sphere follows the player's aim, placed at the block's integer
        // coordinates lifted by 0.1.
        BlockPos bPos = WyHelper.rayTraceBlocks(player, range).func_216350_a();

        // Particle sphere
        Vector3d pos = new Vector3d(bPos.func_177958_n(), bPos.func_177956_o() + 0.1f, bPos.func_177952_p());
        ParticleSphere ps = new ParticleSphere(pos, 2.0F, ParticleTypes.field_197613_f, player.field_70170_p, 10);
        ps.generateSphere();
    }

    private void onChargeEnd(LivingEntity player, IAbility ability) {

        BlockRayTraceResult mop = WyHelper.rayTraceBlocks(player, range);
        BlockPos bPos;

        // A hit block goes through getClearPositionForPlayer; a miss, or a null from that call,
        // falls back to rayTraceBlockSafe at 64.0F.
        if (mop != null && mop.func_216346_c() != RayTraceResult.Type.MISS) {
            bPos = WyHelper.getClearPositionForPlayer(player, mop.func_216350_a());
        } else {
            bPos = WyHelper.rayTraceBlockSafe(player, 64.0F);
        }
        if (bPos == null)
            bPos = WyHelper.rayTraceBlockSafe(player, 64.0F);

        // TELEPORTING
        player.func_70634_a(bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p());

        // Particle sphere
        for (float i = 2.0F; i > 0; i -= 0.2F) {
            // The loop value is not passed in, so its roughly ten passes each build a sphere with
            // the same arguments at the player's new position.
            ParticleSphere ps = new ParticleSphere(player.func_213303_ch(), 2.0F, ParticleTypes.field_197613_f, player.field_70170_p, 10);
            ps.generateSphere();
        }
        // Sound effects
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.0F, 1.0F);

        // The cooldown starts only once the charge completes, not when the ability is used.
        this.cooldownComponent.startCooldown(player, cooldown);

    }
}
