// Stand-in for Mine Mine no Mi: ItemAbility2, puts its item in its user's main hand while it is on.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public abstract class ItemAbility2 extends Ability {
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	private ItemStack previous = ItemStack.field_190927_a;

	public ItemAbility2(AbilityCore<?> core) {
		super(core);
		continuousComponent.addStartEvent(this::giveItem).addEndEvent(this::takeItem);
		addComponents(continuousComponent);
		addUseEvent((entity, ability) -> continuousComponent.triggerContinuity(entity));
	}

	public abstract ItemStack createItemStack(LivingEntity entity);

	private void giveItem(LivingEntity entity, IAbility ability) {
		previous = entity.func_184614_ca();
		entity.func_184611_a(Hand.MAIN_HAND, createItemStack(entity));
	}

	// the ability's item goes away and what was in the hand comes back
	private void takeItem(LivingEntity entity, IAbility ability) {
		entity.func_184611_a(Hand.MAIN_HAND, previous);
		previous = ItemStack.field_190927_a;
	}
}
