/*
 * Supplies a passive flying ability that reuses FlyAbility and overrides only its particle effect,
 * height value and speed. Speed depends on whether the player is in combat, so flight is faster
 * outside a fight.
 */
package net.tellavel.addonnomi.abilities.kaze;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.tellavel.addonnomi.init.AddonParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KazeFlyAbility extends FlyAbility {
	
	public static final AbilityCore<KazeFlyAbility> INSTANCE = new AbilityCore.Builder<KazeFlyAbility>("Kaze Special Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, KazeFlyAbility::new)
    		.addDescriptionLine("Allows the user to fly")
    		.build();

	public KazeFlyAbility(AbilityCore<KazeFlyAbility> core) {
        super(core);
    }

    @Override
    public Supplier<ParticleEffect<?>> getParticleEffects() {
        return AddonParticleEffects.KAZE_LOGIA;
    }

    @Override
    public int getHeightDifference(PlayerEntity playerEntity) {
        // The same constant of 40 is returned for every player.
        return 40;
    }

    /**
     * Base speed is 0.75; outside combat it grows by 30 percent of itself, so 0.75 + 0.225 =
     * 0.975, while in combat it stays at 0.75.
     */
    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        float speed = 0.75F;
        if (!WyHelper.isInCombat(player))
            speed += speed * 0.3F;
        return speed;
    }
}
