// Stand-in for Mine Mine no Mi: the packet sent when the character creator is finished, holding the style and race lists (a mixin target).
package xyz.pixelatedw.mineminenomi.packets.client;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.transformer.MixinApplier;

public class CFinishCCPacket {
	private static String[] STYLES = { "swordsman", "sniper", "doctor", "brawler", "black_leg", "art_of_weather" };
	private static String[] RACES = { "human", "fishman", "cyborg", "mink" };

	public CFinishCCPacket() {
		MixinApplier.onReturn(CFinishCCPacket.class, "<init>", new CallbackInfo("<init>", false));
	}

	public static String[] getStyles() {
		return STYLES;
	}

	public static String[] getRaces() {
		return RACES;
	}
}
