// Stand-in for Mine Mine no Mi: RepeaterComponent, fires its trigger event N times at an interval, then its stop event.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility.IEvent;

public class RepeaterComponent extends AbilityComponent {
	private final EventList<IEvent> triggerEvents = new EventList<>();
	private final EventList<IEvent> stopEvents = new EventList<>();
	private boolean repeating;
	private int maxTriggers;
	private int interval;
	private int triggerCount;
	private int ticks;

	public RepeaterComponent(IAbility ability) {
		super(ability, "repeater");
	}

	public RepeaterComponent addTriggerEvent(IEvent event) {
		triggerEvents.add(DEFAULT_PRIORITY, event);
		return this;
	}

	public RepeaterComponent addStopEvent(IEvent event) {
		stopEvents.add(DEFAULT_PRIORITY, event);
		return this;
	}

	// the first trigger comes on the next tick, then one every interval ticks
	public void start(LivingEntity entity, int maxTriggers, int interval) {
		this.repeating = true;
		this.maxTriggers = maxTriggers;
		this.interval = Math.max(1, interval);
		this.triggerCount = 0;
		this.ticks = 0;
	}

	// stops the repeating and runs the stop events
	public void stop(LivingEntity entity) {
		repeating = false;
		for (IEvent e : stopEvents.get())
			e.run(entity, ability);
	}

	@Override
	public void tick(LivingEntity entity) {
		if (!repeating)
			return;
		if (ticks++ % interval != 0)
			return;
		triggerCount++;
		for (IEvent e : triggerEvents.get())
			e.run(entity, ability);
		if (repeating && triggerCount >= maxTriggers)
			stop(entity);
	}

	@Override
	public void end(LivingEntity entity) {
		if (repeating)
			stop(entity);
	}

	@Override
	public boolean isRunning() {
		return repeating;
	}
}
