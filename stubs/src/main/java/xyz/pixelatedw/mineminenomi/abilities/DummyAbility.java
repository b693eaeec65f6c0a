// Stand-in for Mine Mine no Mi: DummyAbility, an ability that does nothing (perks shown in menus).
package xyz.pixelatedw.mineminenomi.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class DummyAbility extends PassiveAbility2 {
	public DummyAbility(AbilityCore<?> core) {
		super(core);
	}
}
