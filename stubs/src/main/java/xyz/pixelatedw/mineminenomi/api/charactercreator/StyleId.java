// Stand-in for Mine Mine no Mi: a registered character creator style.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class StyleId extends ForgeRegistryEntry<StyleId> {
	public StyleId(CharacterCreatorSelectionMap.SelectionInfo info, boolean selectable, int order) {
	}
}
