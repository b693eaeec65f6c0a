/*
 * Tests that addonnomi-common.toml is read into the abilities' public static tuning fields and
 * written back. A file with some edited values sets those fields, a value the file lacks keeps its
 * default and is added to the file, and a fresh folder gets both config files holding the
 * defaults.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.tellavel.addonnomi.abilities.fruits.fuwa.LevitateAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.MassLevitateAbility;
import net.tellavel.addonnomi.abilities.fruits.riki.StrengthAbility;
import net.tellavel.addonnomi.abilities.misc.haki.ObservationKillerAbility;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;

public class ConfigTest {

    @Test
    public void editedValuesAreTheOnesTheAbilitiesUse() throws Exception {
        // Each TOML section is named after an ability class and carries one key. There is no
        // MassLevitateAbility section.
        Path dir = Game.load("addonnomi-common.toml", "[LevitateAbility]\n\tcooldown = 33\n[StrengthAbility]\n\tthreshold = 50\n[ObservationKillerAbility]\n\trange = 7\n");
        assertEquals(33, LevitateAbility.cooldown);
        assertEquals(50, StrengthAbility.threshold);
        assertEquals(7, ObservationKillerAbility.range);
        // The file has no MassLevitate entry, so its range keeps the default of 10.
        assertEquals(10, MassLevitateAbility.range);

        Game game = new Game().eat(AddonAbilities.FUWA_FUWA_NO_MI);
        PunchAbility2 levitate = (PunchAbility2) game.use(LevitateAbility.INSTANCE);
        game.player.attack(game.target);
        // Levitate's cooldown starts on the hit, and reading 33 from its component shows the
        // config value reaches the running ability.
        assertEquals(33, levitate.getCooldownComponent().getCooldown(), 0.01);

        String written = new String(Files.readAllBytes(dir.resolve("config/addonnomi-common.toml")), "UTF-8");
        assertTrue(written.contains("cooldown = 33"));
        assertTrue(written.contains("[MassLevitateAbility]"), "a value the file lacks is written");
    }

    @Test
    public void freshFolderGetsBothFilesWithTheDefaults() throws Exception {
        Path dir = Game.load();
        String common = new String(Files.readAllBytes(dir.resolve("config/addonnomi-common.toml")), "UTF-8");
        String important = new String(Files.readAllBytes(dir.resolve("config/addonnomi-common-important.toml")), "UTF-8");
        // Here (?s) lets the dot cross newlines, and [^\[]* stops at the next section header. So
        // cooldown = 100 must come inside the [LevitateAbility] section.
        assertTrue(common.matches("(?s).*\\[LevitateAbility\\][^\\[]*cooldown = 100.*"));
        assertTrue(common.matches("(?s).*\\[ObservationKillerAbility\\][^\\[]*effectDuration = 200.*"));
        assertTrue(important.matches("(?s).*\\[\"Config for important things\"\\][^\\[]*customStylesInCCMenu = false.*"));
        // The static fields outlive a load, so this checks that a fresh load puts the default back
        // even after another test set 33.
        assertEquals(100, LevitateAbility.cooldown);
    }
}
