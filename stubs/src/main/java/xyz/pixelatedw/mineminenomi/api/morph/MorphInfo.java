// Stand-in for Mine Mine no Mi: MorphInfo, a registered form a user can take.
package xyz.pixelatedw.mineminenomi.api.morph;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class MorphInfo extends ForgeRegistryEntry<MorphInfo> {
	public abstract MorphModel getModel();

	public abstract String getForm();

	public String getDisplayName() {
		return getForm();
	}
}
