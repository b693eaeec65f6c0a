/*
 * Tests how the customStylesInCCMenu flag changes Mine Mine no Mi's character creator. It checks
 * the style and race lists of the screen and of the finish packet, the selection map, and the
 * style, race and abilities that finishing the creator gives. Each test loads the addon afresh
 * with Game.load, which writes the important config file first when the test sets the flag. The
 * flag's value is therefore whatever that load read.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

import net.tellavel.addonnomi.abilities.styles.ifrit.IfritJambeAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoIbukiAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.FireDischargeAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianCutAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireOffPassiveAbility;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.client.CFinishCCPacket;
import xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen;
import xyz.pixelatedw.mineminenomi.screens.extra.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.screens.extra.CharacterCreatorSelectionMap.SelectionInfo;

public class CharacterCreatorTest {

    @Test
    public void enabledTheCreatorOffersTheAddonsStylesAndRace() {
        // The TOML text has a quoted section header and the flag set to true. It is written into
        // the config folder before the loader reads it.
        Game.load("addonnomi-common-important.toml", "[\"Config for important things\"]\n\tcustomStylesInCCMenu = true\n");
        // The test expects constructing the screen and the packet to add the addon's entries to
        // the static lists that the getters return.
        new CharacterCreatorScreen();
        new CFinishCCPacket();
        for (String[] styles : new String[][] { CharacterCreatorScreen.getStyles(), CFinishCCPacket.getStyles() })
            assertTrue(Arrays.asList(styles).containsAll(Arrays.asList("ryusoken", "santoryu")));
        assertTrue(Arrays.asList(CharacterCreatorScreen.getRaces()).contains("lunarian"));
        assertTrue(Arrays.asList(CFinishCCPacket.getRaces()).contains("lunarian"));
        // They are constructed a second time, so the distinctness check below shows that repeated
        // construction adds no duplicates.
        new CharacterCreatorScreen();
        new CFinishCCPacket();
        for (String[] list : new String[][] { CharacterCreatorScreen.getStyles(), CFinishCCPacket.getStyles(), CharacterCreatorScreen.getRaces(), CFinishCCPacket.getRaces() })
            assertEquals(list.length, new java.util.HashSet<>(Arrays.asList(list)).size(), "each entry once");

        HashMap<String, SelectionInfo> map = CharacterCreatorSelectionMap.createSelectionMap();
        // The map holds the addon's two styles and race beside Mine Mine no Mi's own entries, such
        // as pirate and revolutionary.
        assertTrue(map.keySet().containsAll(Arrays.asList("ryusoken", "santoryu", "lunarian", "pirate", "revolutionary")));
        assertTrue(map.get("ryusoken").getTopAbilities().contains(RyuNoIbukiAbility.INSTANCE));
        assertTrue(map.get("lunarian").getBottomAbilities().contains(LunarianWingFireOffPassiveAbility.INSTANCE));
        SelectionInfo blackLeg = map.get("black_leg");
        // With the flag on, Black Leg is expected to list 6 top abilities, Concasse among them,
        // and 4 bottom ones that include the addon's Ifrit Jambe.
        assertEquals(6, blackLeg.getTopAbilities().size());
        assertTrue(blackLeg.getTopAbilities().contains(ConcasseAbility.INSTANCE));
        assertEquals(4, blackLeg.getBottomAbilities().size());
        assertTrue(blackLeg.getBottomAbilities().contains(IfritJambeAbility.INSTANCE));
    }

    @Test
    public void byDefaultNothingChanges() {
        // Game.load() with no config text leaves the flag at its default, which ConfigTest shows
        // is written as false.
        Game.load();
        // The lengths are taken before construction, so equal lengths afterwards mean construction
        // added nothing.
        int styles = CharacterCreatorScreen.getStyles().length, races = CFinishCCPacket.getRaces().length;
        new CharacterCreatorScreen();
        new CFinishCCPacket();
        assertEquals(styles, CharacterCreatorScreen.getStyles().length);
        assertEquals(races, CFinishCCPacket.getRaces().length);
        HashMap<String, SelectionInfo> map = CharacterCreatorSelectionMap.createSelectionMap();
        assertFalse(map.containsKey("ryusoken"));
        // Black Leg's list is still present, but without Ifrit Jambe.
        assertFalse(map.get("black_leg").getBottomAbilities().contains(IfritJambeAbility.INSTANCE));
    }

    @Test
    public void finishingTheCreatorAsRyusokenAndLunarianTakesOnlyWhenEnabled() {
        // Both flag values are tried in one test, and the addon is reloaded with that value on
        // each pass.
        for (boolean enabled : new boolean[] { true, false }) {
            Game.load("addonnomi-common-important.toml", "[\"Config for important things\"]\n\tcustomStylesInCCMenu = " + enabled + "\n");
            Game game = new Game();
            IEntityStats stats = EntityStatsCapability.get(game.player);
            // The style and race are saved before the packet is handled, because with the flag off
            // they must come out unchanged.
            String style = stats.getFightingStyle().toString(), race = stats.getRace().toString();
            // enabled, ryusoken and lunarian follow Mine Mine no Mi's six styles and four races; else the positions past the lists
            CFinishCCPacket.decode(enabled ? 6 : CFinishCCPacket.getStyles().length, enabled ? 4 : CFinishCCPacket.getRaces().length).handle(game.player);
            // The expected ids carry the mineminenomi namespace for the addon's style and race.
            assertEquals(enabled ? "mineminenomi:ryusoken" : style, stats.getFightingStyle().toString());
            assertEquals(enabled ? "mineminenomi:lunarian" : race, stats.getRace().toString());
            // Doriki is raised to 5000 after the change, and then two Lunarian abilities must be
            // unlocked exactly when the flag is on. Fire Discharge must stay locked in both cases.
            stats.setDoriki(5000);
            IAbilityData data = AbilityDataCapability.get(game.player);
            assertEquals(enabled, data.hasUnlockedAbility(LunarianWingFireOffPassiveAbility.INSTANCE));
            assertEquals(enabled, data.hasUnlockedAbility(LunarianCutAbility.INSTANCE));
            assertFalse(data.hasUnlockedAbility(FireDischargeAbility.INSTANCE));
        }
    }
}
