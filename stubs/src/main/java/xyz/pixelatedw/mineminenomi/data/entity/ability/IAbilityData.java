// Stand-in for Mine Mine no Mi: IAbilityData, an entity's unlocked abilities, its ability bar and its passives.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.List;
import java.util.Set;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public interface IAbilityData {
	int SLOTS = 80;

	boolean addUnlockedAbility(AbilityCore<?> core, AbilityUnlock unlock);

	boolean hasUnlockedAbility(AbilityCore<?> core);

	// also takes the ability off the bar and out of the passives
	boolean removeUnlockedAbility(AbilityCore<?> core);

	List<AbilityCore<?>> getUnlockedAbilities();

	AbilityUnlock getUnlockType(AbilityCore<?> core);

	// the equipped (or else passive) ability of that core, null if none
	<T extends IAbility> T getEquippedAbility(AbilityCore<T> core);

	void setEquippedAbility(int slot, IAbility ability);

	// into the first free slot; false if the bar is full
	boolean addEquippedAbility(IAbility ability);

	List<IAbility> getEquippedAbilities();

	// one per core
	boolean addPassiveAbility(IAbility ability);

	<T extends IAbility> T getPassiveAbility(AbilityCore<T> core);

	List<IAbility> getPassiveAbilities();

	// the equipped and the passive abilities, each once
	List<IAbility> getAllAbilities();

	// the cores of the mode switchers whose modes are on
	Set<AbilityCore<?>> getActiveModes();
}
