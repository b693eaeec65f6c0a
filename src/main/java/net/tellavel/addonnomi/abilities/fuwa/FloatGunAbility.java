/*
 * Fires a FloatGunProjectile from the user on each use, followed by a sound and a 140 cooldown.
 * The projectile is built with the user's world, the user and this ability, aimed through
 * func_234612_a_ with the user's field_70125_A and field_70177_z, and then handed to the world
 * through func_217376_c.
 */
package net.tellavel.addonnomi.abilities.fuwa;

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

	public static final AbilityCore<FloatGunAbility> INSTANCE = new AbilityCore.Builder<FloatGunAbility>("Float Gun", AbilityCategory.DEVIL_FRUITS, FloatGunAbility::new)
	.addDescriptionLine("Shoot a transparent bolt that makes your enemy float!")
	.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceElement(SourceElement.AIR)
	.build();


	public FloatGunAbility(AbilityCore<FloatGunAbility> core) {
		super(core);
		this.isNew = true;
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility ability)
	{
		FloatGunProjectile proj = new FloatGunProjectile(player.field_70170_p, player, this);
		// The last three arguments are fixed at 0.0, 3.0 and 1.0; only the two rotation fields
		// come from the user.
		proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 3.0F, 1.0F);
		player.field_70170_p.func_217376_c(proj);
		
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);

		// No check runs before firing, so every use ends in this cooldown.
		this.cooldownComponent.startCooldown(player, 140.0F);
	}

}
