// Stand-in for Mine Mine no Mi: ModI18n, its translation keys and texts registered in WyRegistry's lang map.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.text.TranslationTextComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModI18n {
	public static final String ABILITY_MESSAGE_NEED_SWORD = WyRegistry.registerName("ability.message.need_sword", "You need a sword to use this ability!");
	public static final TranslationTextComponent STYLE_BLACK_LEG = text("style.black_leg", "Black Leg");
	public static final TranslationTextComponent FACTION_PIRATE = text("faction.pirate", "Pirate");
	public static final TranslationTextComponent FACTION_REVOLUTIONARY = text("faction.revolutionary", "Revolutionary");
	public static final TranslationTextComponent PERK_BLACK_LEG_DAMAGE_BONUS = text("perk.black_leg_damage_bonus", "Extra damage for kicks");
	public static final TranslationTextComponent PERK_BLACK_LEG_ATTACK_SPEED_BONUS = text("perk.black_leg_attack_speed_bonus", "Extra attack speed for kicks");

	private static TranslationTextComponent text(String key, String value) {
		return new TranslationTextComponent(WyRegistry.registerName(key, value));
	}
}
