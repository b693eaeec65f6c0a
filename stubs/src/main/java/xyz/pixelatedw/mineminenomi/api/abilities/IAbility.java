// Stand-in for Mine Mine no Mi: IAbility, what every ability answers to.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;

public interface IAbility {
	AbilityCore<?> getCore();

	<C extends AbilityComponent> Optional<C> getComponent(AbilityComponentKey<C> key);

	AbilityUseResult canUse(LivingEntity entity);

	void use(LivingEntity entity);

	void tick(LivingEntity entity);

	// the events of abilities and their components: (user, ability)
	@FunctionalInterface
	interface IEvent {
		void run(LivingEntity entity, IAbility ability);
	}

	@FunctionalInterface
	interface ICanUse {
		AbilityUseResult canUse(LivingEntity entity, IAbility ability);
	}
}
