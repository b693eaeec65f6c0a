// Stand-in for Mine Mine no Mi: its sword items, keeping their attack damage and speed.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.item.SwordItem;

public class ModSwordItem extends SwordItem {
	private final float speed;

	public ModSwordItem(int damage, float speed) {
		super(ItemTier.IRON, damage, speed, new Item.Properties().func_200917_a(1));
		this.speed = speed;
	}

	public Item getItem() {
		return this;
	}

}
