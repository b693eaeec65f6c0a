/*
 * Defines a projectile attack. Each use builds a SpaceRipperStingyEyesProjectile tied to the user
 * and to this ability, and launches it from the user's rotation angles. It then adds the
 * projectile to the world, plays a sound and starts a 60 cooldown. The static core tags the
 * ability with an IMBUING haki nature and an EXPLOSION element.
 */
package net.tellavel.addonnomi.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.battovampire.SpaceRipperStingyEyesProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

public class SpaceRipperStingyEyesAbility extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Space Ripper Stingy Eyes", AbilityCategory.DEVIL_FRUITS, SpaceRipperStingyEyesAbility::new)
			.addDescriptionLine("Shoot a laser from your eyes!")
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceElement(SourceElement.EXPLOSION)
			.build();

	public SpaceRipperStingyEyesAbility(AbilityCore core) {
		super(core);
		this.isNew = true;

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility ability) {
		SpaceRipperStingyEyesProjectile proj = new SpaceRipperStingyEyesProjectile(player.field_70170_p, player, this);
		// Launches the projectile from the user's field_70125_A and field_70177_z angles with no
		// extra offset, a speed of 5 and an inaccuracy of 1. The projectile only enters the world
		// when func_217376_c adds it on the next line.
		proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0, 5, 1);
		player.field_70170_p.func_217376_c(proj);

		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 1, 1);
		
		this.cooldownComponent.startCooldown(player, 60);
	}

}
