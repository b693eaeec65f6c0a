/*
 * Implements a single-shot three-sword projectile attack. After the Santoryu and swordsman checks
 * pass, the use handler creates a SenhachijuPoundHoProjectile, aims it from the user's pitch and
 * yaw fields, adds it to the world, plays a sound and starts a 240 cooldown. If either check
 * fails, only the requirement message is sent and no cooldown starts.
 */
package net.tellavel.addonnomi.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.tellavel.addonnomi.entities.projectiles.styles.santoryu.SenhachijuPoundHoProjectile;
import net.tellavel.addonnomi.util.PlayerUtil;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class SenhachijuPoundHoAbility extends Ability
{
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Senhachiju Pound Ho", AbilityCategory.STYLE, SenhachijuPoundHoAbility::new).addDescriptionLine("A much stronger and powerful version of Hyakuhachi Pound Ho!").setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).build();

	public SenhachijuPoundHoAbility(AbilityCore core)
	{
		super(core);
		isNew = true;
		addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility ability)
	{
		// This method uses if/else instead of an early return, so a failed check skips the
		// projectile and the cooldown.
		if(!PlayerUtil.canUseSantoryu((PlayerEntity)player) || !AbilityHelper.canUseSwordsmanAbilities(player))
			player.func_145747_a(new StringTextComponent("You must be holding a sword in both hands and need 3 swords total in your inventory to use this move!"), player.func_110124_au());
		else
		{
			SenhachijuPoundHoProjectile proj = new SenhachijuPoundHoProjectile(player.field_70170_p, player, this);
			// Aimed from field_70125_A and field_70177_z with 0 as the third angle. The next
			// argument, 5F * 1.0F, evaluates to 5, and the last is 1.0F.
			proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 5F * 1.0F, 1.0F);
			player.field_70170_p.func_217376_c(proj);
			player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187730_dW, SoundCategory.PLAYERS, 1.0F, 1.0F);
			// The int literal 240 is widened to float for startCooldown. It is reached only after
			// the projectile has been added to the world.
			this.cooldownComponent.startCooldown(player, 240);
		}
	}

}
