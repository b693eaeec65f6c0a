/*
 * Charges a teleport: use starts a charge of chargeTime, each tick draws a particle ring on the
 * block the player looks at within range, and the end of the charge moves the player to a clear
 * spot by that block or to a nearer fallback. It then draws more rings at the new position, plays
 * a sound, clears the fall-damage flag and starts the cooldown; only resetFallDamage sets the flag
 * back.
 */
package net.tellavel.addonnomi.abilities.fruits.toki;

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

public class TimeWarpAbility extends Ability implements IFallDamageBlockingAbility {

    public static final AbilityCore<TimeWarpAbility> INSTANCE = new AbilityCore.Builder<TimeWarpAbility>("Time Warp", AbilityCategory.DEVIL_FRUITS, TimeWarpAbility::new)
            .addDescriptionLine("Warp through space time to reach your destination faster!")
            .build();
    /**
     * Starts true and is read through hasFallDamage; each completed warp sets it false, and it
     * stays false until resetFallDamage runs.
     */
    private boolean hasFallDamage = true;
    /**
     * Static and mutable, so a change applies to every instance; range also sets the fallback
     * trace in onChargeEnd, 300 / 4 = 75 by integer division.
     */
    public static int range = 300;
    public static int chargeTime = 20;
    public static int cooldown = 160;
    /**
     * Sends the charge's start, tick and end to the private handlers below; the constructor
     * registers it with addComponents.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this, true)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    public TimeWarpAbility(AbilityCore<TimeWarpAbility> core) {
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
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.0F, 1.0F);

    }

    private void onChargeTick(LivingEntity player, IAbility ability) {

        // Traced again every tick so the ring follows the player's aim while charging, placed at
        // the block's integer coordinates lifted by 0.1.
        BlockPos bPos = WyHelper.rayTraceBlocks(player, range).func_216350_a();

        // Particle Ring
        Vector3d pos = new Vector3d(bPos.func_177958_n(), bPos.func_177956_o() + 0.1f, bPos.func_177952_p());
        ParticleRing pRing = new ParticleRing(pos, 2.0F, ParticleTypes.field_197613_f.func_197554_b(), 0.0, 360, 5, player.field_70170_p, 1.0);
        pRing.generateRing();
    }

    private void onChargeEnd(LivingEntity player, IAbility ability) {

        BlockRayTraceResult mop = WyHelper.rayTraceBlocks(player, range);
        BlockPos bPos;

        // A hit block goes through getClearPositionForPlayer; a miss, or a null from that call,
        // falls back to rayTraceBlockSafe with range / 4.
        if (mop != null && mop.func_216346_c() != RayTraceResult.Type.MISS) {
            bPos = WyHelper.getClearPositionForPlayer(player, mop.func_216350_a());
        } else {
            bPos = WyHelper.rayTraceBlockSafe(player, range / 4);
        }

        if (bPos == null)
            bPos = WyHelper.rayTraceBlockSafe(player, range / 4);

        // TELEPORTING
        player.func_70634_a(bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p());

        // Particle Ring
        for (float i = 2.0F; i > 0; i -= 0.2F) {
            // i drops from 2.0F by 0.2F for about ten passes, where the tick handler passes a
            // fixed 2.0F, so each ring here gets a smaller value in that slot.
            ParticleRing pRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197613_f.func_197554_b(), 0.0, 360, 5, player.field_70170_p, 1.0);
            pRing.generateRing();
        }

        this.hasFallDamage = false;

        // Sound effects
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1.0F, 1.0F);

        // The cooldown starts only once the charge completes, not when the ability is used.
        this.cooldownComponent.startCooldown(player, cooldown);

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
