// Stand-in for Mine Mine no Mi: PunchAbility2, on until its user's hits have used it up, then on cooldown.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public abstract class PunchAbility2 extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	protected final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this);
	private int uses;

	public PunchAbility2(AbilityCore<?> core) {
		super(core);
		continuousComponent.addEndEvent(this::endPunch);
		hitTriggerComponent.addTryHitEvent((entity, target, source, ability) -> canActivate().test(entity) ? HitTriggerComponent.HitResult.HIT : HitTriggerComponent.HitResult.PASS);
		hitTriggerComponent.addOnHitEvent(this::punch);
		addComponents(continuousComponent, hitTriggerComponent);
		addUseEvent((entity, ability) -> continuousComponent.triggerContinuity(entity, getPunchHoldTime()));
	}

	private boolean punch(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
		if (!onHitEffect(entity, target, source))
			return false;
		uses++;
		if (uses >= getUseLimit())
			continuousComponent.stopContinuity(entity);
		return true;
	}

	private void endPunch(LivingEntity entity, IAbility ability) {
		uses = 0;
		cooldownComponent.startCooldown(entity, getPunchCooldown());
	}

	public abstract boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source);

	public abstract float getPunchCooldown();

	// how long the punch stays ready, in ticks; 0 or less until used up
	public float getPunchHoldTime() {
		return -1;
	}

	public int getUseLimit() {
		return 1;
	}

	public Predicate<LivingEntity> canActivate() {
		return entity -> continuousComponent.isContinuous();
	}

	public boolean isContinuous() {
		return continuousComponent.isContinuous();
	}
}
