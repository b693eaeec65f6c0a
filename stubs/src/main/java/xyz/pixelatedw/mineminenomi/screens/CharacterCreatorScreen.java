// Stand-in for Mine Mine no Mi: the character creator screen, holding the style and race lists (a mixin target).
package xyz.pixelatedw.mineminenomi.screens;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.transformer.MixinApplier;

public class CharacterCreatorScreen {
	private static String[] STYLES = { "swordsman", "sniper", "doctor", "brawler", "black_leg", "art_of_weather" };
	private static String[] RACES = { "human", "fishman", "cyborg", "mink" };

	public CharacterCreatorScreen() {
		MixinApplier.onReturn(CharacterCreatorScreen.class, "<init>", new CallbackInfo("<init>", false));
	}

	public static String[] getStyles() {
		return STYLES;
	}

	public static String[] getRaces() {
		return RACES;
	}
}
