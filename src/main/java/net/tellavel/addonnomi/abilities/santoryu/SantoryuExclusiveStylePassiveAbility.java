/*
 * Defines a hidden passive that calls PlayerUtil.removeAllStyleAbilitiesSantoryu on the user every
 * 40 passive ticks, starting with the first tick.
 */
package net.tellavel.addonnomi.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.tellavel.addonnomi.util.PlayerUtil;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class SantoryuExclusiveStylePassiveAbility extends PassiveAbility2
{
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Santoryu Exclusive Style Passive", AbilityCategory.STYLE, AbilityType.PASSIVE, SantoryuExclusiveStylePassiveAbility::new).setHidden().build();

	/**
	 * Starting at -1 makes the first increment produce 0, which passes the modulo test on the very
	 * first passive tick.
	 */
	private int tickCounter = -1;

	public SantoryuExclusiveStylePassiveAbility(AbilityCore core)
	{
		super(core);
		addDuringPassiveEvent(this::duringPassiveEvent);
	}

	private void duringPassiveEvent(LivingEntity player)
	{
		tickCounter++;
		if(tickCounter % 40 == 0)
		{
			PlayerUtil.removeAllStyleAbilitiesSantoryu((PlayerEntity)player);
			// At this point the counter is a multiple of 40, so this sets it back to 0. That keeps
			// it bounded, and the next call comes 40 ticks later.
			tickCounter %= 40;
		}
	}

}
