// Stand-in for Mine Mine no Mi: PassiveAbility2, ticks its events while its user has it and it is not paused.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;

public abstract class PassiveAbility2 extends Ability {
	private final List<IDuringPassiveEvent> duringEvents = new ArrayList<>();
	private boolean paused;

	public PassiveAbility2(AbilityCore<?> core) {
		super(core);
		addUseEvent((entity, ability) -> setPause(entity, !paused));
	}

	public void addDuringPassiveEvent(IDuringPassiveEvent event) {
		duringEvents.add(event);
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPause(LivingEntity entity, boolean flag) {
		paused = flag;
	}

	@Override
	public void tick(LivingEntity entity) {
		super.tick(entity);
		if (!paused && !isDisabled())
			for (IDuringPassiveEvent e : new ArrayList<>(duringEvents))
				e.during(entity);
	}

	@FunctionalInterface
	public interface IDuringPassiveEvent {
		void during(LivingEntity entity);
	}
}
