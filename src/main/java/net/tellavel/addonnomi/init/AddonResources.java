/*
 * Collects texture locations used by the addon, all in the mineminenomi namespace, so they resolve
 * under that namespace's assets folder rather than the addonnomi one.
 */
package net.tellavel.addonnomi.init;

import net.minecraft.util.ResourceLocation;

public class AddonResources {

	public static final ResourceLocation DRUID = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/druid.png");
	public static final ResourceLocation WIND_SUIT = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/wind_suit.png");
	public static final ResourceLocation IFRIT = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/ifrit.png");
	public static final ResourceLocation GORU_ARMOR = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/goru_armor.png");
	public static final ResourceLocation LUNARIAN_OVERLAY = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/lunarian.png");
	
	/**
	 * RYUSOKEN and SANTORYU serve as style icons in AddonStyles, and LUNARIAN serves as the race
	 * icon in AddonRaces; LUNARIAN_OVERLAY is a separate zoanmorph texture.
	 */
	public static final ResourceLocation RYUSOKEN = new ResourceLocation("mineminenomi", "textures/items/ryusoken_token.png");
	public static final ResourceLocation SANTORYU = new ResourceLocation("mineminenomi", "textures/items/santoryu_token.png");
	public static final ResourceLocation LUNARIAN = new ResourceLocation("mineminenomi", "textures/gui/icons/lunarian.png");
}
