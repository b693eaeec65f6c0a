// Stand-in for Mine Mine no Mi: the Black Leg style ability "Skywalk", listed in menus and command groups.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SkywalkAbility extends Ability {
	public static final AbilityCore<SkywalkAbility> INSTANCE = new AbilityCore.Builder<SkywalkAbility>("Skywalk", AbilityCategory.STYLE, SkywalkAbility::new).build();

	public SkywalkAbility(AbilityCore<SkywalkAbility> core) {
		super(core);
	}
}
