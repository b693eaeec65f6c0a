package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.tellavel.addonnomi.init.AddonAbilities;
import net.tellavel.addonnomi.items.CustomDFBoxItem;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class LoadingTest {

    @Test
    public void loadsTheFruitsAndAbilities() {
        Game.load();
        for (AkumaNoMiItem fruit : AddonAbilities.FRUITS) {
            Game game = new Game().eat(fruit);
            for (AbilityCore<?> core : fruit.getAbilities())
                assertTrue(AbilityDataCapability.get(game.player).hasUnlockedAbility(core), fruit.getDevilFruitName() + ": " + core.getName());
        }
        AbilityCore<?>[][] lists = { AddonAbilities.HAKI_ABILITIES, AddonAbilities.RYUSOKEN_ABILITIES, AddonAbilities.SANTORYU_ABILITIES, AddonAbilities.IFRIT_ABILITIES,
                AddonAbilities.LUNARIAN_ABILITIES, AddonAbilities.PIRATE_ABILITIES, AddonAbilities.REV_ABILITIES };
        for (AbilityCore<?>[] list : lists)
            for (AbilityCore<?> core : list)
                assertNotNull(core.getRegistryName(), core.getName());
        assertTrue(net.tellavel.addonnomi.init.AddonItems.CUSTOM_BOX.get() instanceof CustomDFBoxItem);
    }
}
