// Stand-in for Mine Mine no Mi: the haki ability "Haoshoku Haki Infusion", on from one use until the next.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class HaoshokuHakiInfusionAbility extends Ability {
	public static final AbilityCore<HaoshokuHakiInfusionAbility> INSTANCE = new AbilityCore.Builder<HaoshokuHakiInfusionAbility>("Haoshoku Haki Infusion", AbilityCategory.HAKI, HaoshokuHakiInfusionAbility::new).build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);

	public HaoshokuHakiInfusionAbility(AbilityCore<HaoshokuHakiInfusionAbility> core) {
		super(core);
		this.addComponents(this.continuousComponent);
		this.addUseEvent((entity, ability) -> this.continuousComponent.triggerContinuity(entity));
	}
}
