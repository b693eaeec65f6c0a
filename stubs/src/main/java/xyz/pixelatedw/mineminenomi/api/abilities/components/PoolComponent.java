// Stand-in for Mine Mine no Mi: PoolComponent, puts the ability in pools whose abilities cannot run together.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.Arrays;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class PoolComponent extends AbilityComponent {
	public PoolComponent(IAbility ability, AbilityPool2 pool, AbilityPool2... pools) {
		super(ability, "pool");
		if (ability instanceof Ability) {
			((Ability) ability).getPools().add(pool);
			((Ability) ability).getPools().addAll(Arrays.asList(pools));
		}
	}
}
