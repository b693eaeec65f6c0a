/*
 * Fires a single projectile in one use, with no continuity or repeater. The projectile is aimed
 * from the user's pitch and yaw, added to the world, and a sound is played at the user's block.
 * The cooldown then starts straight away.
 */
package net.tellavel.addonnomi.abilities.numa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.numa.MudCannonProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

public class MudCannonAbility extends Ability {

	public static final AbilityCore<MudCannonAbility> INSTANCE = new AbilityCore.Builder<>("Mud Cannon", AbilityCategory.DEVIL_FRUITS, MudCannonAbility::new)
	        .addDescriptionLine("Shoot mud at your enemy making them immobile!")
	        .setSourceHakiNature(SourceHakiNature.IMBUING)
	        .setSourceElement(SourceElement.EXPLOSION)
	        .build();

	public MudCannonAbility(AbilityCore<MudCannonAbility> core)
	{
		super(core);
		this.isNew = true;
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility ability) {
		MudCannonProjectile proj = new MudCannonProjectile(player.field_70170_p, player, this);
		// Aims along the user's pitch and yaw with no roll offset, at velocity 2.0 and inaccuracy
		// 1.0.
		proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 2.0F, 1.0F);
		player.field_70170_p.func_217376_c(proj);
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187882_fq, SoundCategory.PLAYERS, 1.0F, 1.0F);
		// The cooldown is 240 ticks, or 12 seconds.
		this.cooldownComponent.startCooldown(player, 240.0F);
	}
}
