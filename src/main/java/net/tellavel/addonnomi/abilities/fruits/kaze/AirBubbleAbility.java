/*
 * Gives a devil-fruit ability that fires one compressed-air projectile in the direction the user
 * faces, plays a sound and starts a cooldown. The builder tags it with hardening haki and the air
 * element, and the constructor registers onUseEvent as its only use handler.
 */
package net.tellavel.addonnomi.abilities.fruits.kaze;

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

public class AirBubbleAbility extends Ability
{
	public static final AbilityCore INSTANCE = new AbilityCore.Builder<AirBubbleAbility>("Air Bubble", AbilityCategory.DEVIL_FRUITS, AirBubbleAbility::new).addDescriptionLine("Shoot a compressed air bubble towards your enemy!")
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceElement(SourceElement.AIR)
			.build();
	/**
	 * Static, so all instances share it; the value 160 is passed straight to startCooldown on each
	 * use.
	 */
	public static int cooldown = 160;
	
	public AirBubbleAbility(AbilityCore core) 
	{
		super(core);
		this.isNew = true;
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		AirBubbleProjectile proj = new AirBubbleProjectile(entity.field_70170_p, entity, this);
		// Launches along the user's pitch and yaw with speed 3 and spread 1, slower than the
		// golden cube shot's speed of 5.
		proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0, 3.0F, 1.0F);
		entity.field_70170_p.func_217376_c(proj);
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1F, 1F); 
		
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
}
