/*
 * Short-range teleport. It ray-traces blocks up to 32 from the user and picks a clear standing
 * spot at the hit. If that fails, it falls back to a safe point at half range. It then moves the
 * user there, draws shrinking particle rings, plays a sound and starts a 200-tick cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.numa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.tellavel.addonnomi.init.AddonParticleTypes;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SwampBodyTransferAbility extends Ability
{
    public static final AbilityCore<SwampBodyTransferAbility> INSTANCE = new AbilityCore.Builder<>("Swamp Body Transfer", AbilityCategory.DEVIL_FRUITS, SwampBodyTransferAbility::new)
        .addDescriptionLine("Transfers your body forwards using your logia powers!").build();

    /**
     * This is the full trace length; the fallback trace uses range / 2, which is 16 with integer
     * division.
     */
    public static int range = 32;
    public static int cooldown = 200;

    public SwampBodyTransferAbility(AbilityCore<SwampBodyTransferAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability)
    {
        BlockRayTraceResult mop = WyHelper.rayTraceBlocks(player, range);
        BlockPos bPos;

        // A hit counts only if a result exists and its type is not MISS.
        if (mop != null && mop.func_216346_c() != RayTraceResult.Type.MISS)
        {
            // This converts the hit block into a spot the user can stand on, and the result may be
            // null.
            bPos = WyHelper.getClearPositionForPlayer(player, mop.func_216350_a());
        }
        else
        {
            bPos = WyHelper.rayTraceBlockSafe(player, range / 2);
        }

        // This covers a null from getClearPositionForPlayer by retrying with the half-range safe
        // trace.
        if (bPos == null)
        {
            bPos = WyHelper.rayTraceBlockSafe(player, range / 2);
        }

        // The block's integer coordinates are passed with no half-block offset.
        player.func_70634_a(bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p());

        // This runs at the new position with i falling 2, 1.8, 1.6 and so on toward 0. Float
        // rounding decides whether a last value just above 0 gets a ring.
        for (float i = 2; i > 0; i -= 0.2f)
        {
            ParticleRing pRing = new ParticleRing(player.func_213303_ch(), i, AddonParticleTypes.NUMA.get(), 0.0, 360, 5, player.field_70170_p, 0);
            pRing.generateRing();
        }

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187882_fq, SoundCategory.PLAYERS, 1F, 1F);
        cooldownComponent.startCooldown(player, cooldown);
        return true;
    }
}
