/*
 * Punch ability whose hit moves the target ten blocks along the horizontal direction opposite its
 * yaw, keeping its height. It can be activated only while the inherited continuous component is
 * continuous, and it reports a cooldown of 200 and a use limit of 1.
 */
package net.tellavel.addonnomi.abilities.fruits.wapu;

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

    /**
     * Static, so every instance shares it; getPunchCooldown widens it to a float.
     */
    public static int cooldown = 200;

    public BackWarpAbility(AbilityCore<BackWarpAbility> core) {
        super(core);
        isNew = true;
    }

    @Override
    public float getPunchCooldown() {
        return cooldown;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource damageSource) {
        double yaw = target.field_70177_z;
        // With yaw 0, offsetX is 0 and offsetZ is -10, so the target goes 10 toward negative Z;
        // with yaw 90, offsetX is 10 and offsetZ is about 0.
        double offsetX = Math.sin(Math.toRadians(yaw)) * 10; // Move 10 blocks behind the target's facing
        double offsetZ = -Math.cos(Math.toRadians(yaw)) * 10;
        double newX = target.func_226277_ct_() + offsetX;
        double newY = target.func_226278_cu_(); // Maintain current height
        double newZ = target.func_226281_cx_() + offsetZ;
        target.func_70634_a(newX,newY,newZ);

        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        return entity -> continuousComponent.isContinuous();
    }


    @Override
    public int getUseLimit(){
        return 1;
    }

}
