// Stand-in for Mine Mine no Mi: ModWeapons, its sword items registered through WyRegistry.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModWeapons {
	public static final RegistryObject<ModSwordItem> GRYPHON = WyRegistry.registerItem("Gryphon", () -> new ModSwordItem(7, -2.6F));
}
