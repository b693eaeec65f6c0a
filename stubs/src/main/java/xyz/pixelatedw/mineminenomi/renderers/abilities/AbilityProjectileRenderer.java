// Stand-in for Mine Mine no Mi: the renderer of ability projectiles; its factory records colour, scale, offset, glow.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public class AbilityProjectileRenderer extends EntityRenderer<Entity> {
	private final Factory factory;

	public AbilityProjectileRenderer(EntityRendererManager manager, Factory factory) {
		super(manager);
		this.factory = factory;
	}

	public static class Factory implements IRenderFactory<Entity> {
		private int color = 0xFFFFFF;
		private double[] scale = { 1, 1, 1 };
		private double[] translate = { 0, 0, 0 };
		private boolean glowing;

		/**
		 * The model is ignored and the renderer overrides no render method, so nothing is drawn;
		 * in the mod the factory keeps the model and the renderer draws it.
		 */
		public Factory(EntityModel<?> model) {
		}

		// "RRGGBB" or "#RRGGBB"
		public Factory setColor(String hex) {
			this.color = Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16);
			return this;
		}

		public Factory setScale(double scale) {
			return this.setScale(scale, scale, scale);
		}

		public Factory setScale(double x, double y, double z) {
			this.scale = new double[] { x, y, z };
			return this;
		}

		public Factory setTranslate(double x, double y, double z) {
			this.translate = new double[] { x, y, z };
			return this;
		}

		public Factory setGlowing() {
			this.glowing = true;
			return this;
		}

		public int getColor() {
			return this.color;
		}

		public double[] getScale() {
			return this.scale.clone();
		}

		@Override
		public EntityRenderer<? super Entity> createRenderFor(EntityRendererManager manager) {
			return new AbilityProjectileRenderer(manager, this);
		}
	}
}
