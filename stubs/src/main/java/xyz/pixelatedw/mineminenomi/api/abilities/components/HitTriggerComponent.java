// Stand-in for Mine Mine no Mi: HitTriggerComponent, runs its events when its user hits a living entity.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class HitTriggerComponent extends AbilityComponent {
	private final EventList<ITryHitEvent> tryHitEvents = new EventList<>();
	private final EventList<IOnHitEvent> onHitEvents = new EventList<>();

	public HitTriggerComponent(IAbility ability) {
		super(ability, "hit_trigger");
	}

	public HitTriggerComponent addTryHitEvent(ITryHitEvent event) {
		return addTryHitEvent(DEFAULT_PRIORITY, event);
	}

	public HitTriggerComponent addTryHitEvent(int priority, ITryHitEvent event) {
		tryHitEvents.add(priority, event);
		return this;
	}

	public HitTriggerComponent addOnHitEvent(IOnHitEvent event) {
		return addOnHitEvent(DEFAULT_PRIORITY, event);
	}

	public HitTriggerComponent addOnHitEvent(int priority, IOnHitEvent event) {
		onHitEvents.add(priority, event);
		return this;
	}

	// the user hit target: with no try-hit event every hit goes through, else the first non-PASS answer decides;
	// a HIT runs the on-hit events; true if one of them says the hit took effect
	public boolean onHit(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		HitResult result = tryHitEvents.isEmpty() ? HitResult.HIT : HitResult.PASS;
		for (ITryHitEvent e : tryHitEvents.get()) {
			result = e.tryHit(entity, target, source, ability);
			if (result != HitResult.PASS)
				break;
		}
		if (result != HitResult.HIT)
			return false;
		boolean hit = false;
		for (IOnHitEvent e : onHitEvents.get())
			hit |= e.onHit(entity, target, source, ability);
		return hit;
	}

	public enum HitResult {
		HIT, PASS
	}

	@FunctionalInterface
	public interface ITryHitEvent {
		HitResult tryHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability);
	}

	@FunctionalInterface
	public interface IOnHitEvent {
		boolean onHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability);
	}
}
