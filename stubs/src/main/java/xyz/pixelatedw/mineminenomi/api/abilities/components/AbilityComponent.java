// Stand-in for Mine Mine no Mi: AbilityComponent, a part of an ability ticked with it (continuity, charge, cooldown...).
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public abstract class AbilityComponent {
	public static final int DEFAULT_PRIORITY = 100;
	protected final IAbility ability;
	private final String keyId;

	protected AbilityComponent(IAbility ability, String keyId) {
		this.ability = ability;
		this.keyId = keyId;
	}

	public String getKeyId() {
		return keyId;
	}

	public void tick(LivingEntity entity) {
	}

	// ends whatever the component has running (the ability is disabled or removed)
	public void end(LivingEntity entity) {
	}

	public boolean isRunning() {
		return false;
	}

	// a check of the component's own state when the ability is used
	public AbilityUseResult checkUse(LivingEntity entity) {
		return AbilityUseResult.success();
	}

	// events run by ascending priority, in the order added within a priority
	public static class EventList<T> {
		private final List<T> events = new ArrayList<>();
		private final List<Integer> priorities = new ArrayList<>();

		public void add(int priority, T event) {
			int i = priorities.size();
			while (i > 0 && priorities.get(i - 1) > priority)
				i--;
			events.add(i, event);
			priorities.add(i, priority);
		}

		public List<T> get() {
			return new ArrayList<>(events);
		}

		public boolean isEmpty() {
			return events.isEmpty();
		}
	}
}
