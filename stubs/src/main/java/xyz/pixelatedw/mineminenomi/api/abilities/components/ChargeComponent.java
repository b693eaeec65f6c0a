// Stand-in for Mine Mine no Mi: ChargeComponent, an ability that charges: starts, ticks and ends after its time.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility.IEvent;

public class ChargeComponent extends AbilityComponent {
	// cancellable: a use while charging reaches the ability (which may stop it); else the use is refused
	private final boolean cancellable;
	private final EventList<IEvent> startEvents = new EventList<>();
	private final EventList<IEvent> tickEvents = new EventList<>();
	private final EventList<IEvent> endEvents = new EventList<>();
	private boolean charging;
	private float chargeTime;
	private float maxChargeTime;

	public ChargeComponent(IAbility ability) {
		this(ability, false);
	}

	public ChargeComponent(IAbility ability, boolean cancellable) {
		super(ability, "charge");
		this.cancellable = cancellable;
	}

	public ChargeComponent addStartEvent(IEvent event) {
		return addStartEvent(DEFAULT_PRIORITY, event);
	}

	public ChargeComponent addStartEvent(int priority, IEvent event) {
		startEvents.add(priority, event);
		return this;
	}

	public ChargeComponent addTickEvent(IEvent event) {
		return addTickEvent(DEFAULT_PRIORITY, event);
	}

	public ChargeComponent addTickEvent(int priority, IEvent event) {
		tickEvents.add(priority, event);
		return this;
	}

	public ChargeComponent addEndEvent(IEvent event) {
		return addEndEvent(DEFAULT_PRIORITY, event);
	}

	public ChargeComponent addEndEvent(int priority, IEvent event) {
		endEvents.add(priority, event);
		return this;
	}

	public void startCharging(LivingEntity entity, float time) {
		if (charging)
			return;
		charging = true;
		chargeTime = 0;
		maxChargeTime = time;
		for (IEvent e : startEvents.get())
			e.run(entity, ability);
	}

	public void stopCharging(LivingEntity entity) {
		if (!charging)
			return;
		charging = false;
		for (IEvent e : endEvents.get())
			e.run(entity, ability);
	}

	public boolean isCharging() {
		return charging;
	}

	@Override
	public void tick(LivingEntity entity) {
		if (!charging)
			return;
		chargeTime++;
		for (IEvent e : tickEvents.get())
			if (charging)
				e.run(entity, ability);
		if (charging && chargeTime >= maxChargeTime)
			stopCharging(entity);
	}

	@Override
	public void end(LivingEntity entity) {
		stopCharging(entity);
	}

	@Override
	public boolean isRunning() {
		return charging;
	}

	@Override
	public AbilityUseResult checkUse(LivingEntity entity) {
		return charging && !cancellable ? AbilityUseResult.fail(null) : AbilityUseResult.success();
	}
}
