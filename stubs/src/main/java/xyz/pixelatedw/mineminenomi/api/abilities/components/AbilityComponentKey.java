// Stand-in for Mine Mine no Mi: the key by which IAbility.getComponent finds a component (matched by the key's path).
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.util.ResourceLocation;

public class AbilityComponentKey<C extends AbilityComponent> {
	private final String id;

	private AbilityComponentKey(String id) {
		this.id = id;
	}

	public static <C extends AbilityComponent> AbilityComponentKey<C> key(ResourceLocation id) {
		return new AbilityComponentKey<>(id.func_110623_a());
	}

	public String getId() {
		return id;
	}
}
