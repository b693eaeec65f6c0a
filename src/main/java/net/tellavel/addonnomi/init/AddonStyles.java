/*
 * Defines two styles, Santoryu and Ryusoken, for the character creator and attaches WyRegistry's
 * style register to the event bus. Each style's supplier builds selection info around its token
 * icon from AddonResources, adds four top abilities and one bottom entry, and wraps the result in
 * a StyleId.
 */
package net.tellavel.addonnomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.tellavel.addonnomi.abilities.styles.ryusoken.EverythingHasACoreAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.PassiveFireResistanceAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoIbukiAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoKagizumeAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoTekkaiAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.KokujoOTatsumakiAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.RengokuOnigiriAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.SanzenSekaiAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.SenhachijuPoundHoAbility;

import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AddonStyles {
	
	/**
	 * Both style fields are static initializers, so they run during the class load this call
	 * triggers, before STYLES is attached.
	 */
	public static void register(IEventBus eventBus) {
		WyRegistry.STYLES.register(eventBus);
	}

	public static final RegistryObject<StyleId> SANTORYU = WyRegistry.registerStyle("Santoryu", () -> {
		CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(AddonResources.SANTORYU);
		info.addTopAbilities(KokujoOTatsumakiAbility.INSTANCE, RengokuOnigiriAbility.INSTANCE, SanzenSekaiAbility.INSTANCE, SenhachijuPoundHoAbility.INSTANCE);
		// Santoryu's bottom slot reuses the shared SWORDSMAN_DAMAGE_PERK from
		// CharacterCreatorSelectionMap rather than an addon ability.
		info.addBottomAbilities(CharacterCreatorSelectionMap.SWORDSMAN_DAMAGE_PERK);
		return new StyleId(info, true, 7);
	});

	public static final RegistryObject<StyleId> RYUSOKEN = WyRegistry.registerStyle("Ryusoken", () -> {
		CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(AddonResources.RYUSOKEN);
		info.addTopAbilities(EverythingHasACoreAbility.INSTANCE, RyuNoIbukiAbility.INSTANCE, RyuNoTekkaiAbility.INSTANCE, RyuNoKagizumeAbility.INSTANCE);
		// Ryusoken's bottom slot holds its own fire resistance passive; the trailing numbers
		// differ between the two styles (7 and 8) and are passed to StyleId unchanged.
		info.addBottomAbilities(PassiveFireResistanceAbility.INSTANCE);
		return new StyleId(info, true, 8);
	});
}
