// Stand-in for Mine Mine no Mi: ModAttributes, its own entity attributes registered through WyRegistry.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModAttributes {
	public static final RegistryObject<Attribute> PUNCH_DAMAGE = WyRegistry.registerAttribute("Punch Damage", () -> new Attribute("attribute.name.mineminenomi.punch_damage", 0.0D) {});
}
