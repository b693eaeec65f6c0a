/*
 * Fires a single air bubble projectile when the ability is used, then starts a cooldown. The
 * constructor registers onUseEvent as the only use handler, so each use spawns exactly one
 * projectile, plays one sound and restarts the cooldown.
 */
package net.tellavel.addonnomi.abilities.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.kaze.AirBubbleProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

public class AirBubbleAbility extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Air Bubble", AbilityCategory.DEVIL_FRUITS, AirBubbleAbility::new)
			.addDescriptionLine("Shoot a compressed air bubble towards your enemy!")
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceElement(SourceElement.AIR)
			.build();

	public AirBubbleAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
        this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility ability){
		// The projectile is built in the user's own world and given this ability, then aimed from
		// the user's two rotation fields with the fixed arguments 0.0F, 3.0F and 1.0F before it is
		// added to the world.
		AirBubbleProjectile proj = new AirBubbleProjectile(player.field_70170_p, player, this);
		proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 3.0F, 1.0F);
		player.field_70170_p.func_217376_c(proj);

		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);
		// The cooldown value is 24.0F * 10.0F, which is 240; it starts only after the projectile
		// and sound have been issued.
		this.cooldownComponent.startCooldown(player, 24.0F*10.0F);
	}
}
