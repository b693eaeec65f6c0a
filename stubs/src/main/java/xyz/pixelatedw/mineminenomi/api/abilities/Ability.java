// Stand-in for Mine Mine no Mi: Ability, an instance of an ability held by one user, with its components and events.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

public abstract class Ability implements IAbility {
	private final AbilityCore<?> core;
	protected final CooldownComponent cooldownComponent;
	protected boolean isNew;
	private final List<AbilityComponent> components = new ArrayList<>();
	private final List<ICanUse> canUseChecks = new ArrayList<>();
	private final List<IEvent> useEvents = new ArrayList<>();
	private final List<IEvent> removeEvents = new ArrayList<>();
	private final Set<Object> pools = new HashSet<>();
	private boolean disabled;

	public Ability(AbilityCore<?> core) {
		this.core = core;
		this.cooldownComponent = new CooldownComponent(this);
		this.components.add(cooldownComponent);
	}

	@Override
	public AbilityCore<?> getCore() {
		return core;
	}

	public void addComponents(AbilityComponent... added) {
		for (AbilityComponent c : added)
			if (!components.contains(c))
				components.add(c);
	}

	public List<AbilityComponent> getComponents() {
		return components;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <C extends AbilityComponent> Optional<C> getComponent(AbilityComponentKey<C> key) {
		for (AbilityComponent c : components)
			if (c.getKeyId().equals(key.getId()))
				return Optional.of((C) c);
		return Optional.empty();
	}

	// the first component of that class (a plain lookup for callers without a key)
	public <C extends AbilityComponent> Optional<C> getComponent(Class<C> type) {
		for (AbilityComponent c : components)
			if (type.isInstance(c))
				return Optional.of(type.cast(c));
		return Optional.empty();
	}

	public CooldownComponent getCooldownComponent() {
		return cooldownComponent;
	}

	public void addCanUseCheck(ICanUse check) {
		canUseChecks.add(check);
	}

	public void addUseEvent(IEvent event) {
		useEvents.add(event);
	}

	public void addRemoveEvent(IEvent event) {
		removeEvents.add(event);
	}

	public void addInPool(AbilityPool pool) {
		pools.add(pool);
	}

	public Set<Object> getPools() {
		return pools;
	}

	public boolean isDisabled() {
		return disabled;
	}

	// disabling stops whatever the ability has running (its end events run)
	public void setDisabled(LivingEntity entity, boolean flag) {
		if (flag && !disabled)
			for (AbilityComponent c : new ArrayList<>(components))
				c.end(entity);
		disabled = flag;
	}

	// true while one of its components runs (continuity, charge, repeater)
	public boolean isActive() {
		for (AbilityComponent c : components)
			if (c.isRunning())
				return true;
		return false;
	}

	// cooldown first, then the checks the ability added
	@Override
	public AbilityUseResult canUse(LivingEntity entity) {
		if (cooldownComponent.isOnCooldown())
			return AbilityUseResult.fail(null);
		for (ICanUse check : canUseChecks) {
			AbilityUseResult result = check.canUse(entity, this);
			if (result.isFail())
				return result;
		}
		return AbilityUseResult.success();
	}

	// stand-in input: the user presses the ability's key
	@Override
	public void use(LivingEntity entity) {
		if (disabled)
			return;
		AbilityUseResult result = canUse(entity);
		if (!result.isFail())
			result = checkComponents(entity);
		if (result.isFail()) {
			if (result.getMessage() != null)
				entity.func_145747_a(result.getMessage(), entity.func_110124_au());
			return;
		}
		for (IEvent event : new ArrayList<>(useEvents))
			event.run(entity, this);
	}

	private AbilityUseResult checkComponents(LivingEntity entity) {
		for (AbilityComponent c : components) {
			AbilityUseResult result = c.checkUse(entity);
			if (result.isFail())
				return result;
		}
		if (!pools.isEmpty())
			for (IAbility other : AbilityDataCapability.get(entity).getEquippedAbilities())
				if (other != this && other instanceof Ability && ((Ability) other).isActive() && !Collections.disjoint(pools, ((Ability) other).pools))
					return AbilityUseResult.fail(null);
		return AbilityUseResult.success();
	}

	// stand-in input: one game tick of this ability for its user
	@Override
	public void tick(LivingEntity entity) {
		for (AbilityComponent c : new ArrayList<>(components))
			if (!disabled || c == cooldownComponent)
				c.tick(entity);
	}

	// the ability leaves its user's bar or list
	public void onRemove(LivingEntity entity) {
		for (AbilityComponent c : new ArrayList<>(components))
			c.end(entity);
		for (IEvent event : new ArrayList<>(removeEvents))
			event.run(entity, this);
	}
}
