/*
 * Turns the wind scythe item into an item-based devil-fruit ability tagged as an imbuing-haki
 * slash. This class only decides which item stack is produced and leaves the rest to the parent
 * item ability.
 */
package net.tellavel.addonnomi.abilities.fruits.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.tellavel.addonnomi.init.AddonItems;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;

public class WindScytheAbility extends ItemAbility2
{
	public static final AbilityCore INSTANCE = new AbilityCore.Builder<WindScytheAbility>("Wind Scythe", AbilityCategory.DEVIL_FRUITS, WindScytheAbility::new)
			.addDescriptionLine("Creates a sharp scythe made of compressed wind!")
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();

	public WindScytheAbility(AbilityCore core) 
	{
		super(core);
		this.isNew = true;
	}

	@Override
	public ItemStack createItemStack(LivingEntity player) 
	{
		// Builds a fresh stack holding one wind scythe on every call; the player argument is not
		// used.
		return new ItemStack(AddonItems.WIND_SCYTHE.get());
	}
}
