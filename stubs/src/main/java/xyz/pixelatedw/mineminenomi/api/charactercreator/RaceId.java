// Stand-in for Mine Mine no Mi: a registered character creator race.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class RaceId extends ForgeRegistryEntry<RaceId> {
	public RaceId(CharacterCreatorSelectionMap.SelectionInfo info, boolean selectable, int order) {
	}
}
