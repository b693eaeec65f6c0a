// Stand-in for Mine Mine no Mi: the Black Leg style ability "Diable Jambe", listed in menus and command groups.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DiableJambeAbility extends Ability {
	public static final AbilityCore<DiableJambeAbility> INSTANCE = new AbilityCore.Builder<DiableJambeAbility>("Diable Jambe", AbilityCategory.STYLE, DiableJambeAbility::new).build();

	public DiableJambeAbility(AbilityCore<DiableJambeAbility> core) {
		super(core);
	}
}
