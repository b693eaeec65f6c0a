/*
 * Defines a charged haki attack. Using it starts a 20.0F charge: the start event shifts the player
 * and plays a sound, the tick event draws a particle ring, and the end event picks an impact
 * block, hurts nearby enemies, explodes there and starts the cooldown. onUseEvent only starts the
 * charge after the overuse check, so the charge events are the sole path from use to impact.
 * onChargeEnd clears the hasFallDamage flag, and the IFallDamageBlockingAbility methods restore
 * and report it.
 */
package net.tellavel.addonnomi.abilities.haki;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleRing;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IFallDamageBlockingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GalaxyImpactAbility extends Ability implements IFallDamageBlockingAbility
{
    public static final AbilityCore<GalaxyImpactAbility> INSTANCE = new AbilityCore.Builder<GalaxyImpactAbility>("Galaxy Impact", AbilityCategory.HAKI, GalaxyImpactAbility::new)
            .addDescriptionLine("Leap in the air and throw a mighty punch causing massive damage!")
            .build();

    private final ChargeComponent chargeComponent;
    private boolean hasFallDamage = true;
    /**
     * This is the distance of the block ray trace in onChargeEnd. When that trace misses, a
     * shorter 15.0F safe trace is used instead.
     */
    private static final float RANGE = 60.0F;

    public GalaxyImpactAbility(AbilityCore<GalaxyImpactAbility> core)
    {
        super(core);
        this.chargeComponent = new ChargeComponent(this, true)
                .addStartEvent(this::onChargeStart)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(this::onChargeEnd);

        this.isNew = true;

        this.addComponents(this.chargeComponent);
        this.addCanUseCheck(HakiHelper::canEnableHaki);
        this.addUseEvent(this::onUseEvent);

    }

    private void onUseEvent(LivingEntity player, IAbility ability) {
        // When overuse with the limit 4999 is reported, no charge begins, so none of the charge
        // events or the cooldown run.
        boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(player, 4999);
        if(isOnMaxOveruse)
        {
            return;
        }

        this.chargeComponent.startCharging(player, 20.0F);
    }

    private void onChargeStart(LivingEntity player, IAbility ability) {
        // Keeps the first and third coordinates and adds 25.0D to the middle one, so the charge
        // begins from a shifted position.
        player.func_70634_a(player.func_226277_ct_(),player.func_226278_cu_() + 25.0D, player.func_226281_cx_());
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187744_z, SoundCategory.PLAYERS, 1.0F, 1.0F);
        player.func_195064_c(new EffectInstance(Effects.field_204839_B, 40, 1));
    }

    private void onChargeTick(LivingEntity player, IAbility ability) {
        ParticleRing pRing = new ParticleRing(player.func_213303_ch(), 2.0F, ParticleTypes.field_197613_f.func_197554_b(), 0.0D, 360, 5, player.field_70170_p, 0.0D);
        pRing.generateRing();
    }

    private void onChargeEnd(LivingEntity player, IAbility ability) {
        BlockPos bPos;
        float safe = 15.0F;
        BlockRayTraceResult mop = WyHelper.rayTraceBlocks(player, RANGE);
        // A result that is not MISS takes a clear position next to the hit block. A null result or
        // a MISS falls back to the 15.0F safe trace.
        if (mop != null && mop.func_216346_c() != RayTraceResult.Type.MISS)
        {
            bPos = WyHelper.getClearPositionForPlayer(player, mop.func_216350_a());
        }
        else
        {
            bPos = WyHelper.rayTraceBlockSafe(player, safe);
        }

        // If the clear position comes back null, the safe trace runs again, so bPos comes from
        // rayTraceBlockSafe in that case too.
        if(bPos == null)
        {
            bPos = WyHelper.rayTraceBlockSafe(player, safe);
        }

        // The sphere is placed at bPos's integer coordinates, while the entity search uses the
        // Vector3d that func_237489_a_ builds from the same block. Both are given 10.
        Vector3d pos = new Vector3d(bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p());

        ParticleSphere pSphere = new ParticleSphere(pos, 10.0F, ParticleTypes.field_197616_i.func_197554_b(), player.field_70170_p, 2);
        pSphere.generateSphere();
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(bPos), player.field_70170_p, 10.0D, ModEntityPredicates.getEnemyFactions(player));
        // Removes the caster if the nearby search returned it, so the knockback and damage loop
        // below skips them.
        targets.remove(player);

        for (LivingEntity target : targets) {
            target.func_70024_g(0.0D, 2.0D, 0.0D);
            target.field_70124_G = true;
            // Deals 20% of max health, capped at 50
            if (target.func_110138_aP() * 0.2D < 50.0D) {
                target.func_70606_j((float) (target.func_110143_aJ() - target.func_110138_aP() * 0.2D));
            } else {
                target.func_70606_j(target.func_110143_aJ() - 50.0F);
            }

            target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }

        ExplosionAbility explosion = AbilityHelper.newExplosion(player, player.field_70170_p, bPos.func_177958_n(), bPos.func_177956_o(), bPos.func_177952_p(), 15.0F);
        explosion.setStaticDamage(60.0F);
        explosion.setExplosionSound(true);
        // This explosion at bPos, with static damage 60 and setDamageOwner(false), runs after the
        // manual damage loop, so enemies in range can be hit by both.
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(20));
        explosion.setDamageEntities(true);
        explosion.doExplosion();

        // The flag is cleared at the end of every completed charge and stays false until
        // resetFallDamage sets it back; hasFallDamage reports it.
        this.hasFallDamage = false;
        this.cooldownComponent.startCooldown(player, 700.0F);
    }

    @Override
    public void resetFallDamage(LivingEntity player)
    {
        this.hasFallDamage = true;
    }

    @Override
    public boolean hasFallDamage()
    {
        return this.hasFallDamage;
    }
}
