// Stand-in for Mine Mine no Mi: ModAbilityPools, pools of abilities that cannot run together.
package xyz.pixelatedw.mineminenomi.init;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;

public class ModAbilityPools {
	public static final AbilityPool2 GRAB_ABILITY = new AbilityPool2();
}
