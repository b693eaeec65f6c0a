// Stand-in for Mine Mine no Mi: an ability that switches its user's abilities into its mode while active.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

public interface IAbilityModeSwitcher {
	default void enableModes(PlayerEntity player, IAbility ability) {
		AbilityDataCapability.get(player).getActiveModes().add(ability.getCore());
	}

	default void disableModes(PlayerEntity player, IAbility ability) {
		AbilityDataCapability.get(player).getActiveModes().remove(ability.getCore());
	}
}
