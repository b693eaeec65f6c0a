// Stand-in for Mine Mine no Mi: the ability data each entity carries (made on first use).
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/**
 * Each entity's data lives in a weak map filled on the first get, not in a Forge capability
 * attached to the entity. Nothing here is saved or synced. Has turns true only once get has run
 * for that entity.
 */
public class AbilityDataCapability {
	private static final Map<LivingEntity, IAbilityData> DATA = new WeakHashMap<>();

	public static synchronized IAbilityData get(LivingEntity entity) {
		return DATA.computeIfAbsent(entity, Data::new);
	}

	public static synchronized boolean has(LivingEntity entity) {
		return DATA.containsKey(entity);
	}

	private static class Data implements IAbilityData {
		private final LivingEntity owner;
		private final Map<AbilityCore<?>, AbilityUnlock> unlocked = new LinkedHashMap<>();
		private final IAbility[] equipped = new IAbility[SLOTS];
		private final List<IAbility> passives = new ArrayList<>();
		private final Set<AbilityCore<?>> modes = new HashSet<>();

		Data(LivingEntity owner) {
			this.owner = owner;
		}

		public boolean addUnlockedAbility(AbilityCore<?> core, AbilityUnlock unlock) {
			if (core == null || unlocked.containsKey(core))
				return false;
			unlocked.put(core, unlock);
			return true;
		}

		public boolean hasUnlockedAbility(AbilityCore<?> core) {
			return unlocked.containsKey(core);
		}

		public boolean removeUnlockedAbility(AbilityCore<?> core) {
			boolean had = unlocked.remove(core) != null;
			for (int i = 0; i < SLOTS; i++)
				if (equipped[i] != null && equipped[i].getCore() == core)
					setEquippedAbility(i, null);
			removePassiveAbility(core);
			return had;
		}

		public List<AbilityCore<?>> getUnlockedAbilities() {
			return new ArrayList<>(unlocked.keySet());
		}

		public AbilityUnlock getUnlockType(AbilityCore<?> core) {
			return unlocked.get(core);
		}

		@SuppressWarnings("unchecked")
		public <T extends IAbility> T getEquippedAbility(AbilityCore<T> core) {
			for (IAbility a : equipped)
				if (a != null && a.getCore() == core)
					return (T) a;
			// When no slot holds the core, the lookup falls back to the passive list, so a passive
			// ability is returned as if equipped.
			return getPassiveAbility(core);
		}

		public void setEquippedAbility(int slot, IAbility ability) {
			IAbility old = equipped[slot];
			equipped[slot] = ability;
			if (old != null && old != ability && old instanceof Ability)
				((Ability) old).onRemove(owner);
		}

		public boolean addEquippedAbility(IAbility ability) {
			for (int i = 0; i < SLOTS; i++)
				if (equipped[i] == null) {
					equipped[i] = ability;
					return true;
				}
			return false;
		}

		public List<IAbility> getEquippedAbilities() {
			List<IAbility> list = new ArrayList<>();
			for (IAbility a : equipped)
				if (a != null)
					list.add(a);
			return list;
		}

		public boolean addPassiveAbility(IAbility ability) {
			if (ability == null || getPassiveAbility(ability.getCore()) != null)
				return false;
			return passives.add(ability);
		}

		@SuppressWarnings("unchecked")
		public <T extends IAbility> T getPassiveAbility(AbilityCore<T> core) {
			for (IAbility a : passives)
				if (a.getCore() == core)
					return (T) a;
			return null;
		}

		public boolean removePassiveAbility(AbilityCore<?> core) {
			IAbility a = getPassiveAbility(core);
			if (a == null)
				return false;
			passives.remove(a);
			if (a instanceof Ability)
				((Ability) a).onRemove(owner);
			return true;
		}

		public List<IAbility> getPassiveAbilities() {
			return new ArrayList<>(passives);
		}

		public List<IAbility> getAllAbilities() {
			List<IAbility> list = getEquippedAbilities();
			for (IAbility a : passives)
				if (!list.contains(a))
					list.add(a);
			return list;
		}

		public Set<AbilityCore<?>> getActiveModes() {
			return modes;
		}
	}
}
