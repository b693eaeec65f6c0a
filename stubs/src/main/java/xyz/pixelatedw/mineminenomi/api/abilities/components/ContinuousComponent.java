// Stand-in for Mine Mine no Mi: ContinuousComponent, an ability that stays on: starts, ticks and ends at its threshold or when stopped.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility.IEvent;

public class ContinuousComponent extends AbilityComponent {
	// stoppable: a second use while on reaches the ability (which may stop it); else the use is refused
	private final boolean stoppable;
	private final EventList<IEvent> startEvents = new EventList<>();
	private final EventList<IEvent> tickEvents = new EventList<>();
	private final EventList<IEvent> endEvents = new EventList<>();
	private boolean continuous;
	private float continueTime;
	private float threshold;

	public ContinuousComponent(IAbility ability) {
		this(ability, false);
	}

	public ContinuousComponent(IAbility ability, boolean stoppable) {
		super(ability, "continuous");
		this.stoppable = stoppable;
	}

	public ContinuousComponent addStartEvent(IEvent event) {
		return addStartEvent(DEFAULT_PRIORITY, event);
	}

	public ContinuousComponent addStartEvent(int priority, IEvent event) {
		startEvents.add(priority, event);
		return this;
	}

	public ContinuousComponent addTickEvent(IEvent event) {
		return addTickEvent(DEFAULT_PRIORITY, event);
	}

	public ContinuousComponent addTickEvent(int priority, IEvent event) {
		tickEvents.add(priority, event);
		return this;
	}

	public ContinuousComponent addEndEvent(IEvent event) {
		return addEndEvent(DEFAULT_PRIORITY, event);
	}

	public ContinuousComponent addEndEvent(int priority, IEvent event) {
		endEvents.add(priority, event);
		return this;
	}

	public void startContinuity(LivingEntity entity) {
		startContinuity(entity, -1);
	}

	// threshold in ticks; 0 or less runs until stopped
	public void startContinuity(LivingEntity entity, float threshold) {
		if (continuous)
			return;
		this.continuous = true;
		this.continueTime = 0;
		this.threshold = threshold;
		for (IEvent e : startEvents.get())
			e.run(entity, ability);
	}

	public void triggerContinuity(LivingEntity entity) {
		triggerContinuity(entity, -1);
	}

	public void triggerContinuity(LivingEntity entity, float threshold) {
		if (continuous)
			stopContinuity(entity);
		else
			startContinuity(entity, threshold);
	}

	public void stopContinuity(LivingEntity entity) {
		if (!continuous)
			return;
		continuous = false;
		for (IEvent e : endEvents.get())
			e.run(entity, ability);
	}

	public boolean isContinuous() {
		return continuous;
	}

	@Override
	public void tick(LivingEntity entity) {
		if (!continuous)
			return;
		continueTime++;
		for (IEvent e : tickEvents.get())
			if (continuous)
				e.run(entity, ability);
		if (continuous && threshold > 0 && continueTime >= threshold)
			stopContinuity(entity);
	}

	@Override
	public void end(LivingEntity entity) {
		stopContinuity(entity);
	}

	@Override
	public boolean isRunning() {
		return continuous;
	}

	@Override
	public AbilityUseResult checkUse(LivingEntity entity) {
		return continuous && !stoppable ? AbilityUseResult.fail(null) : AbilityUseResult.success();
	}
}
