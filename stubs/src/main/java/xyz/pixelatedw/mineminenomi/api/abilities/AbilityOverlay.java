// Stand-in for Mine Mine no Mi: AbilityOverlay, a texture and colour drawn over the user's body or limbs.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

public class AbilityOverlay {
	private ResourceLocation texture;
	private Color color = Color.WHITE;
	private OverlayPart part = OverlayPart.BODY;

	public ResourceLocation getTexture() {
		return texture;
	}

	public Color getColor() {
		return color;
	}

	public enum OverlayPart {
		BODY, LIMB
	}

	public static class Builder {
		private final AbilityOverlay overlay = new AbilityOverlay();

		public Builder setTexture(ResourceLocation texture) {
			overlay.texture = texture;
			return this;
		}

		public Builder setColor(Color color) {
			overlay.color = color;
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
