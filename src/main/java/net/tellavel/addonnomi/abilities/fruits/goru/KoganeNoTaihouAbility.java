/*
 * Defines a devil-fruit ability that launches one projectile from the user each time it is used,
 * then puts the ability on cooldown. The static INSTANCE core registers the ability under its
 * display name and creates instances through the constructor. The constructor wires onUseEvent as
 * the only use handler, so every use runs the same spawn, sound and cooldown steps.
 */
package net.tellavel.addonnomi.abilities.fruits.goru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.goru.KoganeNoTaihouProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class KoganeNoTaihouAbility extends Ability  {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder<KoganeNoTaihouAbility>("Kogane no Taihou", AbilityCategory.DEVIL_FRUITS, KoganeNoTaihouAbility::new).addDescriptionLine("Throws a giant golden cube!")
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.EXPLOSION)
			.build();
	
	/**
	 * Public and static, so every instance shares one value, and changing it alters the cooldown
	 * of all later uses.
	 */
	public static int cooldown = 400;
	
	public KoganeNoTaihouAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity player, IAbility ability) {
		
		KoganeNoTaihouProjectile proj = new KoganeNoTaihouProjectile(player.field_70170_p, player, this);
		
		// Aims the projectile along the user's current pitch and yaw with no extra roll, speed 5
		// and spread 1.
		proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0, 5, 1);
		
		player.field_70170_p.func_217376_c(proj);

		// A null player argument sends each sound to everyone nearby, the user included; two
		// sounds are layered at the user's block position.
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 1F, 1F); 
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187689_f, SoundCategory.PLAYERS, 1F, 1F); 
		
		// The cooldown starts as soon as the projectile is spawned, so each use costs a full
		// cooldown whether or not the shot hits.
		this.cooldownComponent.startCooldown(player, cooldown);
	}
	
}
