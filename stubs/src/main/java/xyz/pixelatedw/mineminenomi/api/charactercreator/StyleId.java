// Stand-in for Mine Mine no Mi: a registered character creator style (selection info, selectable flag, menu order).
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class StyleId extends ForgeRegistryEntry<StyleId> {
	private final CharacterCreatorSelectionMap.SelectionInfo info;
	private final boolean selectable;
	private final int order;

	public StyleId(CharacterCreatorSelectionMap.SelectionInfo info, boolean selectable, int order) {
		this.info = info;
		this.selectable = selectable;
		this.order = order;
	}

	public CharacterCreatorSelectionMap.SelectionInfo getSelectionInfo() {
		return this.info;
	}

	public boolean isSelectable() {
		return this.selectable;
	}

	public int getOrder() {
		return this.order;
	}
}
