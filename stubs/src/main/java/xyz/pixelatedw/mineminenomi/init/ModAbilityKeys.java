// Stand-in for Mine Mine no Mi: ModAbilityKeys, the keys by which abilities find their components.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class ModAbilityKeys {
	public static final AbilityComponentKey<ContinuousComponent> CONTINUOUS = AbilityComponentKey.key(new ResourceLocation("mineminenomi", "continuous"));
}
