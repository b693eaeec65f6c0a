/*
 * A ranged ability that, on each use, builds a FloatGunProjectile owned by the player and this
 * ability, aims it from the player's two rotation fields, adds it to the player's world and plays
 * a sound. The constructor registers onUseEvent as the use handler, and each launch starts the
 * shared cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.fuwa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.fuwa.FloatGunProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

public class FloatGunAbility extends Ability {
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Float Gun", AbilityCategory.DEVIL_FRUITS,
    		FloatGunAbility::new)
            .addDescriptionLine("Shoot a transparent bolt that makes your enemy float!")
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.AIR)
            .build();
    
    /**
     * Static and non-final, so every FloatGunAbility instance reads this one value when it starts
     * its cooldown.
     */
    public static int cooldown = 140;
    
    public FloatGunAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }
    
	private void onUseEvent(LivingEntity player, IAbility ability) {
			FloatGunProjectile proj = new FloatGunProjectile(player.field_70170_p, player, this);
	        // Aiming happens before the projectile is added to the world, so it starts with its
	        // heading and the speed and spread arguments 3.0f and 1.0f already set.
	        proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0f, 3.0f, 1.0f);
	        player.field_70170_p.func_217376_c(proj);
	        
	        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);

			//start cooldown
			this.cooldownComponent.startCooldown(player, cooldown);

	}
}
