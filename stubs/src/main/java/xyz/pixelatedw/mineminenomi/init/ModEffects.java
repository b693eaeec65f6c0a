// Stand-in for Mine Mine no Mi: ModEffects, its custom status effects registered through WyRegistry.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModEffects {
	public static final RegistryObject<Effect> PARALYSIS = harmful("Paralysis", 0xFFFF00);
	public static final RegistryObject<Effect> BLEEDING = harmful("Bleeding", 0x8A0303);
	public static final RegistryObject<Effect> MOVEMENT_BLOCKED = harmful("Movement Blocked", 0x555555);
	public static final RegistryObject<Effect> DEHYDRATION = harmful("Dehydration", 0xC2B280);
	public static final RegistryObject<Effect> FATIGUE_EFFECT = harmful("Fatigue", 0x6B6B6B);
	public static final RegistryObject<Effect> STICKY = harmful("Sticky", 0x80461B);
	public static final RegistryObject<Effect> FROZEN = harmful("Frozen", 0xA5F2F3);
	public static final RegistryObject<Effect> FROSTBITE = harmful("Frostbite", 0x7FC8F8);
	public static final RegistryObject<Effect> WATER_WEAKNESS = harmful("Water Weakness", 0x1E90FF);
	public static final RegistryObject<Effect> KAIROSEKI_WEAKNESS = harmful("Kairoseki Weakness", 0x4B4B6B);

	private static RegistryObject<Effect> harmful(String name, int color) {
		// Each effect here is a bare harmful Effect with only a colour, so it does nothing while
		// active, unlike the mod's own effects classes such as bleeding.
		return WyRegistry.registerEffect(name, () -> new Effect(EffectType.HARMFUL, color) {});
	}
}
