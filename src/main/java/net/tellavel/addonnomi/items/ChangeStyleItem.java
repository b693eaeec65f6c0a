package net.tellavel.addonnomi.items;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/*
 * A style token: used, it sets the player's fighting style to its own.
 * A player of a token's style who sneaks in water goes back to Black Leg when holding food, or to Brawler when empty-handed.
 */
public class ChangeStyleItem extends Item {

    public static final String BLACK_LEG = "black_leg";
    public static final String BRAWLER = "brawler";
    /**
     * Every constructor adds its style here, so this holds the style of each token built. A second
     * token of the same style changes nothing.
     */
    private static final Set<String> TOKEN_STYLES = new HashSet<>();

    private final String style;

    public ChangeStyleItem(String style) {
        // Tokens do not stack.
        super(new Item.Properties().func_200917_a(1));
        this.style = style;
        TOKEN_STYLES.add(style);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        EntityStatsCapability.get(player).setFightingStyle(this.style);
        // The token is not used up, so one token can switch the style back any number of times.
        return ActionResult.func_226248_a_(player.func_184586_b(hand));
    }

    /**
     * True only when the player's current style is one that some token was built with.
     */
    public static boolean isValid(PlayerEntity player) {
        return TOKEN_STYLES.contains(EntityStatsCapability.get(player).getFightingStyle().func_110623_a());
    }

    /**
     * This only sets the style. The caller picks Black Leg or Brawler.
     */
    public static void checkInWater(PlayerEntity player, String style) {
        EntityStatsCapability.get(player).setFightingStyle(style);
    }
}
