// Stand-in for Mine Mine no Mi: AkumaNoMiItem, a devil fruit: eaten, it unlocks and equips its abilities.
package xyz.pixelatedw.mineminenomi.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class AkumaNoMiItem extends Item {
	private final String name;
	private final int tier;
	private final FruitType type;
	private final AbilityCore<?>[] abilities;

	public AkumaNoMiItem(String name, int tier, FruitType type, AbilityCore<?>... abilities) {
		super(new Item.Properties().func_200917_a(1));
		this.name = name;
		this.tier = tier;
		this.type = type;
		this.abilities = abilities;
	}

	public String getDevilFruitName() {
		return name;
	}

	public AbilityCore<?>[] getAbilities() {
		return abilities;
	}

	// a fruit is eaten like food
	@Override
	public boolean func_219971_r() {
		return true;
	}

	// eaten: the eater gets the fruit; each ability is unlocked, passives go to the passive list,
	// the others onto the bar in order (first free slots); one fruit less
	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
		EntityStatsCapability.get(entity).setDevilFruit(name, type);
		IAbilityData data = AbilityDataCapability.get(entity);
		for (AbilityCore<?> core : abilities) {
			if (core == null || !data.addUnlockedAbility(core, AbilityUnlock.PROGRESSION))
				continue;
			IAbility ability = core.createAbility();
			if (ability instanceof PassiveAbility2)
				data.addPassiveAbility(ability);
			else
				data.addEquippedAbility(ability);
		}
		stack.func_190918_g(1);
		return stack;
	}
}
