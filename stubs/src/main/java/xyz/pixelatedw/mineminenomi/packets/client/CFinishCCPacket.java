// Stand-in for Mine Mine no Mi: the packet sent when the character creator is finished: its style and race lists (a mixin target) and its server part.
package xyz.pixelatedw.mineminenomi.packets.client;

import net.minecraft.entity.player.PlayerEntity;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.transformer.MixinApplier;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class CFinishCCPacket {
	private static String[] STYLES = { "swordsman", "sniper", "doctor", "brawler", "black_leg", "art_of_weather" };
	private static String[] RACES = { "human", "fishman", "cyborg", "mink" };

	private int style;
	private int race;

	public CFinishCCPacket() {
		MixinApplier.onReturn(CFinishCCPacket.class, "<init>", new CallbackInfo("<init>", false));
	}

	// decode (host input): the server makes the packet with the no-argument constructor, then reads the player's
	// choices, positions in the style and race lists that the screen showed
	public static CFinishCCPacket decode(int style, int race) {
		CFinishCCPacket packet = new CFinishCCPacket();
		packet.style = style;
		packet.race = race;
		return packet;
	}

	// handled on the server: the player takes the chosen style and race; a position outside the lists changes nothing
	public void handle(PlayerEntity player) {
		IEntityStats stats = EntityStatsCapability.get(player);
		if (style >= 0 && style < STYLES.length)
			stats.setFightingStyle(STYLES[style]);
		if (race >= 0 && race < RACES.length)
			stats.setRace(RACES[race]);
	}

	public static String[] getStyles() {
		return STYLES;
	}

	public static String[] getRaces() {
		return RACES;
	}
}
