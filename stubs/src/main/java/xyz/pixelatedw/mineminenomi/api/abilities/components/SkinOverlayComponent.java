// Stand-in for Mine Mine no Mi: SkinOverlayComponent, the overlays drawn over the user while shown.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

/**
 * Show and hide only flip a flag here; the entity goes unused.
 */
public class SkinOverlayComponent extends AbilityComponent {
	private final List<AbilityOverlay> overlays;
	private boolean shown;

	public SkinOverlayComponent(IAbility ability, AbilityOverlay... overlays) {
		super(ability, "skin_overlay");
		this.overlays = Arrays.asList(overlays);
	}

	public void showAll(LivingEntity entity) {
		shown = true;
	}

	public void hideAll(LivingEntity entity) {
		shown = false;
	}

	public boolean isShown() {
		return shown;
	}

}
