// Stand-in for Mine Mine no Mi: the Black Leg style ability "Party Table Kick Course", listed in menus and command groups.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PartyTableKickCourseAbility extends Ability {
	public static final AbilityCore<PartyTableKickCourseAbility> INSTANCE = new AbilityCore.Builder<PartyTableKickCourseAbility>("Party Table Kick Course", AbilityCategory.STYLE, PartyTableKickCourseAbility::new).build();

	public PartyTableKickCourseAbility(AbilityCore<PartyTableKickCourseAbility> core) {
		super(core);
	}
}
