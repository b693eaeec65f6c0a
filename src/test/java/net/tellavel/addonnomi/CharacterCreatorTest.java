package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

import net.tellavel.addonnomi.abilities.styles.ifrit.IfritJambeAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoIbukiAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireOffPassiveAbility;

import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.packets.client.CFinishCCPacket;
import xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen;
import xyz.pixelatedw.mineminenomi.screens.extra.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.screens.extra.CharacterCreatorSelectionMap.SelectionInfo;

public class CharacterCreatorTest {

    @Test
    public void enabledTheCreatorOffersTheAddonsStylesAndRace() {
        Game.load("addonnomi-common-important.toml", "[\"Config for important things\"]\n\tcustomStylesInCCMenu = true\n");
        new CharacterCreatorScreen();
        new CFinishCCPacket();
        for (String[] styles : new String[][] { CharacterCreatorScreen.getStyles(), CFinishCCPacket.getStyles() })
            assertTrue(Arrays.asList(styles).containsAll(Arrays.asList("ryusoken", "santoryu")));
        assertTrue(Arrays.asList(CharacterCreatorScreen.getRaces()).contains("lunarian"));
        assertTrue(Arrays.asList(CFinishCCPacket.getRaces()).contains("lunarian"));

        HashMap<String, SelectionInfo> map = CharacterCreatorSelectionMap.createSelectionMap();
        assertTrue(map.keySet().containsAll(Arrays.asList("ryusoken", "santoryu", "lunarian", "pirate", "revolutionary")));
        assertTrue(map.get("ryusoken").getTopAbilities().contains(RyuNoIbukiAbility.INSTANCE));
        assertTrue(map.get("lunarian").getBottomAbilities().contains(LunarianWingFireOffPassiveAbility.INSTANCE));
        SelectionInfo blackLeg = map.get("black_leg");
        assertEquals(6, blackLeg.getTopAbilities().size());
        assertTrue(blackLeg.getTopAbilities().contains(ConcasseAbility.INSTANCE));
        assertEquals(4, blackLeg.getBottomAbilities().size());
        assertTrue(blackLeg.getBottomAbilities().contains(IfritJambeAbility.INSTANCE));
    }

    @Test
    public void byDefaultNothingChanges() {
        Game.load();
        int styles = CharacterCreatorScreen.getStyles().length, races = CFinishCCPacket.getRaces().length;
        new CharacterCreatorScreen();
        new CFinishCCPacket();
        assertEquals(styles, CharacterCreatorScreen.getStyles().length);
        assertEquals(races, CFinishCCPacket.getRaces().length);
        HashMap<String, SelectionInfo> map = CharacterCreatorSelectionMap.createSelectionMap();
        assertFalse(map.containsKey("ryusoken"));
        assertFalse(map.get("black_leg").getBottomAbilities().contains(IfritJambeAbility.INSTANCE));
    }
}
