// Stand-in for Mine Mine no Mi: MorphAbility2, puts its morph on its user while it is on.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public abstract class MorphAbility2 extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);

	public MorphAbility2(AbilityCore<?> core) {
		super(core);
		continuousComponent.addStartEvent(this::morph).addEndEvent(this::unmorph);
		addComponents(continuousComponent);
		addUseEvent((entity, ability) -> continuousComponent.triggerContinuity(entity));
	}

	public abstract MorphInfo getTransformation();

	private void morph(LivingEntity entity, IAbility ability) {
		EntityStatsCapability.get(entity).setMorph(getTransformation());
	}

	private void unmorph(LivingEntity entity, IAbility ability) {
		if (EntityStatsCapability.get(entity).getMorph() == getTransformation())
			EntityStatsCapability.get(entity).setMorph(null);
	}
}
