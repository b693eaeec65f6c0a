// Stand-in for Mine Mine no Mi: the character creator screen's map of styles, races and factions (a mixin target).
package xyz.pixelatedw.mineminenomi.screens.extra;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.transformer.MixinApplier;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.*;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModResources;

/**
 * Builds a map from style, race and faction ids to selection entries holding icons, gives
 * black_leg its top abilities, then passes the finished map through mixin return handlers and
 * returns whatever value they leave.
 */
public class CharacterCreatorSelectionMap {

	public static class SelectionInfo extends xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap.SelectionInfo {
		public SelectionInfo(ResourceLocation icon, ITextComponent name) {
			super(icon);
		}
	}

	public static HashMap<String, SelectionInfo> createSelectionMap() {
		HashMap<String, SelectionInfo> map = new HashMap<>();
		for (String style : new String[] { "swordsman", "sniper", "doctor", "brawler", "art_of_weather" })
			map.put(style, info("style", style));
		SelectionInfo blackLeg = new SelectionInfo(ModResources.BLACK_LEG, ModI18n.STYLE_BLACK_LEG);
		blackLeg.addTopAbilities(ConcasseAbility.INSTANCE, AntiMannerKickCourseAbility.INSTANCE, PartyTableKickCourseAbility.INSTANCE, SkywalkAbility.INSTANCE, ExtraHachisAbility.INSTANCE);
		map.put("black_leg", blackLeg);
		for (String race : new String[] { "human", "fishman", "cyborg", "mink" })
			map.put(race, info("race", race));
		for (String faction : new String[] { "marine", "bounty_hunter", "bandit" })
			map.put(faction, info("faction", faction));
		map.put("pirate", new SelectionInfo(ModResources.PIRATE_ICON, ModI18n.FACTION_PIRATE));
		map.put("revolutionary", new SelectionInfo(ModResources.REVOLUTIONARY_ARMY_ICON, ModI18n.FACTION_REVOLUTIONARY));

		CallbackInfoReturnable<HashMap<String, SelectionInfo>> cir = new CallbackInfoReturnable<>("createSelectionMap", true, map);
		MixinApplier.onReturn(CharacterCreatorSelectionMap.class, "createSelectionMap", cir);
		return cir.getReturnValue();
	}

	private static SelectionInfo info(String kind, String id) {
		return new SelectionInfo(new ResourceLocation("mineminenomi", "textures/gui/icons/" + id + ".png"), new TranslationTextComponent(kind + ".mineminenomi." + id));
	}
}
