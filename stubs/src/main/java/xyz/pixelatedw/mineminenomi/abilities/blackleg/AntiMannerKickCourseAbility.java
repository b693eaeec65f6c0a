// Stand-in for Mine Mine no Mi: the Black Leg style ability "Anti Manner Kick Course", listed in menus and command groups.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AntiMannerKickCourseAbility extends Ability {
	public static final AbilityCore<AntiMannerKickCourseAbility> INSTANCE = new AbilityCore.Builder<AntiMannerKickCourseAbility>("Anti Manner Kick Course", AbilityCategory.STYLE, AntiMannerKickCourseAbility::new).build();

	public AntiMannerKickCourseAbility(AbilityCore<AntiMannerKickCourseAbility> core) {
		super(core);
	}
}
