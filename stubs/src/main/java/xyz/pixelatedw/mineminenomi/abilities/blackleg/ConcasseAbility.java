// Stand-in for Mine Mine no Mi: the Black Leg style ability "Concasse", listed in menus and command groups.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ConcasseAbility extends Ability {
	public static final AbilityCore<ConcasseAbility> INSTANCE = new AbilityCore.Builder<ConcasseAbility>("Concasse", AbilityCategory.STYLE, ConcasseAbility::new).build();

	public ConcasseAbility(AbilityCore<ConcasseAbility> core) {
		super(core);
	}
}
