// Stand-in for Mine Mine no Mi: a registered character creator race (selection info, selectable flag, menu order).
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class RaceId extends ForgeRegistryEntry<RaceId> {
	private final CharacterCreatorSelectionMap.SelectionInfo info;
	private final boolean selectable;
	private final int order;

	public RaceId(CharacterCreatorSelectionMap.SelectionInfo info, boolean selectable, int order) {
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
