/*
 * On right click, looks through the addon's haki ability cores for the one whose class name fits
 * this token's id, then unlocks that ability for the player by command and equips it; the held
 * stack comes back unchanged, so nothing is used up.
 */
package net.tellavel.addonnomi.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/*
 * A haki token: used, it unlocks and equips the haki ability its id names ("buso_grab" is BusoGrabAbility)
 */
public class GiveHakiItem extends Item {

    private final String id;

    public GiveHakiItem(String id) {
        super(new Item.Properties().func_200917_a(1));
        this.id = id;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        IAbilityData props = AbilityDataCapability.get(player);
        for (AbilityCore<?> core : AddonAbilities.HAKI_ABILITIES) {
            IAbility ability = core.createAbility();
            // Underscores are dropped and case is ignored, so "buso_grab" becomes
            // "busograbAbility"; the unlock is tried only on a name match, and the throwaway
            // instance built above is what gets equipped when the unlock returns true.
            if (ability.getClass().getSimpleName().equalsIgnoreCase(this.id.replace("_", "") + "Ability") && props.addUnlockedAbility(core, AbilityUnlock.COMMAND))
                props.addEquippedAbility(ability);
        }
        return ActionResult.func_226248_a_(player.func_184586_b(hand));
    }
}
