// Stand-in for Mine Mine no Mi: ModResources, texture locations of its icons.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;

public class ModResources {
	public static final ResourceLocation BLACK_LEG = new ResourceLocation("mineminenomi", "textures/gui/icons/black_leg.png");
	public static final ResourceLocation PERK_ICON = new ResourceLocation("mineminenomi", "textures/gui/icons/perk.png");
	public static final ResourceLocation PIRATE_ICON = new ResourceLocation("mineminenomi", "textures/gui/icons/pirate.png");
	public static final ResourceLocation REVOLUTIONARY_ARMY_ICON = new ResourceLocation("mineminenomi", "textures/gui/icons/revolutionary_army.png");
}
