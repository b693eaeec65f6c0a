// Stand-in for Mine Mine no Mi: a sword made by an ability, with its damage and speed.
package xyz.pixelatedw.mineminenomi.items.weapons;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AbilitySwordItem extends ModSwordItem {
	public AbilitySwordItem(AbilityCore<?> core, int damage, float speed) {
		super(damage, speed);
	}
}
