// Stand-in for Mine Mine no Mi: AnimationComponent, the animation the user plays while the ability runs.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class AnimationComponent extends AbilityComponent {
	private AnimationId<?> animation;

	public AnimationComponent(IAbility ability) {
		super(ability, "animation");
	}

	public void start(LivingEntity entity, AnimationId<?> animation) {
		this.animation = animation;
	}

	public void stop(LivingEntity entity) {
		this.animation = null;
	}

	@Override
	public void end(LivingEntity entity) {
		stop(entity);
	}
}
