// Stand-in for Mine Mine no Mi: the Black Leg style ability "Extra Hachis", listed in menus and command groups.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ExtraHachisAbility extends Ability {
	public static final AbilityCore<ExtraHachisAbility> INSTANCE = new AbilityCore.Builder<ExtraHachisAbility>("Extra Hachis", AbilityCategory.STYLE, ExtraHachisAbility::new).build();

	public ExtraHachisAbility(AbilityCore<ExtraHachisAbility> core) {
		super(core);
	}
}
