// Stand-in for Mine Mine no Mi: a named group of abilities for the ability command.
package xyz.pixelatedw.mineminenomi.api.enums;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AbilityCommandGroup {
	private static final Map<String, AbilityCommandGroup> GROUPS = new LinkedHashMap<>();

	private AbilityCommandGroup(String name, Supplier<AbilityCore<?>[]> abilities) {
	}

	// a second group of the same name replaces the first
	public static AbilityCommandGroup create(String name, Supplier<AbilityCore<?>[]> abilities) {
		AbilityCommandGroup group = new AbilityCommandGroup(name, abilities);
		GROUPS.put(name, group);
		return group;
	}

	public static AbilityCommandGroup get(String name) {
		return GROUPS.get(name);
	}
}
