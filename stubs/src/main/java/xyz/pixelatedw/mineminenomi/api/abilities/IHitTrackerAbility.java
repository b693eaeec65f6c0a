// Stand-in for Mine Mine no Mi: an ability that hits each target once per use.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.HashSet;
import java.util.UUID;

import net.minecraft.entity.Entity;

public interface IHitTrackerAbility {
	HashSet<UUID> getHits();

	default void clearHits() {
		getHits().clear();
	}

	// true (and remembered) the first time a target is hit
	default boolean canHit(Entity target) {
		return getHits().add(target.func_110124_au());
	}
}
