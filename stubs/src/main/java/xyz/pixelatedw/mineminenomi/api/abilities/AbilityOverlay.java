// Stand-in for Mine Mine no Mi: AbilityOverlay, a texture and colour drawn over the user's body or limbs.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

public class AbilityOverlay {
	private OverlayPart part = OverlayPart.BODY;

	public enum OverlayPart {
		BODY, LIMB
	}

	public static class Builder {
		private final AbilityOverlay overlay = new AbilityOverlay();

		// nothing here reads the texture or the colour back
		public Builder setTexture(ResourceLocation texture) {
			return this;
		}

		public Builder setColor(Color color) {
			return this;
		}

		public Builder setOverlayPart(OverlayPart part) {
			overlay.part = part;
			return this;
		}

		public AbilityOverlay build() {
			return overlay;
		}
	}
}
