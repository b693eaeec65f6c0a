/*
 * Tests two items against the Game harness: an ability that switches the player's morph to the red
 * block and back, and a box item that yields one of AddonAbilities.FRUITS and is used up. In one
 * test the fruit fits in the inventory, and in the other it is expected as a dropped ItemEntity.
 * Each test builds its own Game after the shared setup has run.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.tellavel.addonnomi.abilities.misc.test.AnmTestAbility;
import net.tellavel.addonnomi.init.AddonAbilities;
import net.tellavel.addonnomi.init.AddonItems;
import net.tellavel.addonnomi.init.AddonMorphs;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class MorphBoxTest {

    @BeforeEach
    public void load() {
        // Runs before every test, unlike the other test classes here, which call Game.load once
        // per class through @BeforeAll.
        Game.load();
    }

    @Test
    public void morphTurnsTheUserIntoTheRedBlockAndBack() {
        Game game = new Game();
        game.give(AnmTestAbility.INSTANCE);
        IEntityStats stats = EntityStatsCapability.get(game.player);
        game.use(AnmTestAbility.INSTANCE);
        game.tick(20);
        assertSame(AddonMorphs.RED_BLOCK.get(), stats.getMorph());
        assertEquals("red_block", stats.getMorph().getForm());
        game.use(AnmTestAbility.INSTANCE);
        assertNull(stats.getMorph());
    }

    @Test
    public void boxGivesOneOfTheNineFruitsAndIsUsedUp() {
        Game game = new Game();
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(AddonItems.CUSTOM_BOX.get()));
        game.player.useItem(Hand.MAIN_HAND);
        // Keeps only the stacks in field_70462_a that pass the filter; the assertions below expect
        // exactly one such stack, whose item is in AddonAbilities.FRUITS.
        List<ItemStack> items = game.player.field_71071_by.field_70462_a.stream().filter(s -> !s.func_190926_b()).collect(Collectors.toList());
        assertTrue(game.player.func_184614_ca().func_190926_b());
        assertEquals(1, items.size());
        assertEquals(1, items.get(0).func_190916_E());
        assertTrue(Arrays.asList(AddonAbilities.FRUITS).contains(items.get(0).func_77973_b()));
    }

    @Test
    public void boxWithAFullInventoryDropsTheFruitAtThePlayersFeet() {
        Game game = new Game();
        game.player.func_70107_b(3, 0, 4);
        // Fills slots 0 to 35 so that, as the test's name says, no room is left and the fruit has
        // to come out as a world entity.
        for (int i = 0; i < 36; i++)
            game.player.field_71071_by.field_70462_a.set(i, new ItemStack(Items.field_151025_P));
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(AddonItems.CUSTOM_BOX.get()));
        game.player.useItem(Hand.MAIN_HAND);
        ItemEntity dropped = (ItemEntity) game.world.addedEntities.stream().filter(ItemEntity.class::isInstance).findFirst().get();
        assertTrue(Arrays.asList(AddonAbilities.FRUITS).contains(dropped.func_92059_d().func_77973_b()));
        Game.assertAt(dropped, 3, 0, 4);
        assertTrue(game.player.func_184614_ca().func_190926_b());
    }
}
