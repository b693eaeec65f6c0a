/*
 * Registers the addon's items through WyRegistry. The custom box and the wind scythe are kept as
 * fields and are registered when the class loads. Eight token items are registered inside
 * register(), and their handles are not kept. Each token carries a string id, handed to
 * ChangeStyleItem for styles or to GiveHakiItem for haki.
 */
package net.tellavel.addonnomi.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.tellavel.addonnomi.abilities.fruits.kaze.WindScytheAbility;
import net.tellavel.addonnomi.items.ChangeStyleItem;
import net.tellavel.addonnomi.items.CustomDFBoxItem;
import net.tellavel.addonnomi.items.GiveHakiItem;

import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AddonItems {


	public static final RegistryObject<Item> CUSTOM_BOX = WyRegistry.registerItem("Custom Box", CustomDFBoxItem::new);
	
	/**
	 * The scythe wraps the shared WindScytheAbility instance, and 10 and -2.4F go unchanged to the
	 * AbilitySwordItem constructor.
	 */
	public static final RegistryObject<AbilitySwordItem> WIND_SCYTHE = WyRegistry.registerItem("Wind Scythe", () -> new AbilitySwordItem(WindScytheAbility.INSTANCE, 10, -2.4F));
	
	/**
	 * The tokens exist only if this runs; calling it also loads the class, so the two fields above
	 * are registered first.
	 */
	public static void register() {
		WyRegistry.registerItem("Santoryu Token", () -> new ChangeStyleItem("santoryu"));
		WyRegistry.registerItem("Ifrit Token", () -> new ChangeStyleItem("ifrit"));
		WyRegistry.registerItem("Ryusoken Token", () -> new ChangeStyleItem("ryusoken"));
		WyRegistry.registerItem("Kamusari Token", () -> new GiveHakiItem("kamusari"));
		WyRegistry.registerItem("Galaxy Impact Token", () -> new GiveHakiItem("galaxy_impact"));
		WyRegistry.registerItem("Effect Nullification Token", () -> new GiveHakiItem("effect_nullification"));
		WyRegistry.registerItem("Observation Killer Token", () -> new GiveHakiItem("observation_killer"));
		WyRegistry.registerItem("Buso Grab Token", () -> new GiveHakiItem("buso_grab"));
	}
}
