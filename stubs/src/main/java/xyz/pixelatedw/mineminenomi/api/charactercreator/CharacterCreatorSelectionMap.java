// Stand-in for Mine Mine no Mi: the character creator's selection entries (top and bottom abilities), a plain holder.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.abilities.DummyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModResources;

/**
 * Only the top and bottom ability lists are kept: SelectionInfo drops the icon it is given, and
 * its getters hand out the live lists.
 */
public class CharacterCreatorSelectionMap {
	public static final AbilityCore<DummyAbility> SWORDSMAN_DAMAGE_PERK = new AbilityCore.Builder<DummyAbility>("Swordsman Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("mineminenomi", "swordsman_damage")).setIcon(ModResources.PERK_ICON).build();

	public static class SelectionInfo {
		private final List<AbilityCore<?>> topAbilities = new ArrayList<>();
		private final List<AbilityCore<?>> bottomAbilities = new ArrayList<>();

		public SelectionInfo(ResourceLocation icon) {
		}

		public void addTopAbilities(AbilityCore<?>... cores) {
			this.topAbilities.addAll(Arrays.asList(cores));
		}

		public void addBottomAbilities(AbilityCore<?>... cores) {
			this.bottomAbilities.addAll(Arrays.asList(cores));
		}

		public List<AbilityCore<?>> getTopAbilities() {
			return this.topAbilities;
		}

		public List<AbilityCore<?>> getBottomAbilities() {
			return this.bottomAbilities;
		}
	}
}
