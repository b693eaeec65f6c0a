/*
 * Defines the Lunarian race for the character creator and attaches WyRegistry's race register to
 * the event bus. The race's supplier builds selection info with the Lunarian icon, four top
 * abilities and one bottom passive, then wraps it in a RaceId.
 */
package net.tellavel.addonnomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.tellavel.addonnomi.abilities.races.lunarian.FireDischargeAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianCutAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianFlightAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireOffPassiveAbility;

import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AddonRaces {
	
	public static void register(IEventBus eventBus) {
		WyRegistry.RACES.register(eventBus);
	}

	/**
	 * The lambda body runs only when the supplier is invoked, so the ability INSTANCE fields are
	 * read then rather than when the class loads.
	 */
	public static final RegistryObject<RaceId> LUNARIAN = WyRegistry.registerRace("Lunarian", () -> {
		CharacterCreatorSelectionMap.SelectionInfo info = new CharacterCreatorSelectionMap.SelectionInfo(AddonResources.LUNARIAN);
		info.addTopAbilities(FireDischargeAbility.INSTANCE, LunarianCutAbility.INSTANCE, LunarianFlightAbility.INSTANCE, LunarianWingFireAbility.INSTANCE);
		info.addBottomAbilities(LunarianWingFireOffPassiveAbility.INSTANCE);
		return new RaceId(info, true, 5);
	});
}
