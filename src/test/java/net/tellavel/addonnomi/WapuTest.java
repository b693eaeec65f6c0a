/*
 * Tests the Wapu fruit's warps, where some abilities wait for the player's next chat line to give
 * coordinates. player.chat returns true when a line is not taken as coordinates and false when a
 * waiting warp takes it, even if it refuses the line with a message. The static waiting lists in
 * ChatMessageEvent outlive each Game, so they are cleared before every test.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertAt;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.tellavel.addonnomi.abilities.fruits.wapu.*;
import net.tellavel.addonnomi.events.ChatMessageEvent;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;

public class WapuTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    @BeforeEach
    public void nobodyWaits() {
        // Both lists are static and shared by every Game, so a warp left waiting by an earlier
        // test would otherwise take this test's chat lines.
        ChatMessageEvent.players.clear();
        ChatMessageEvent.otherPlayers.clear();
    }

    private static Game wapu() {
        return new Game().eat(AddonAbilities.WAPU_WAPU_NO_MI);
    }

    private static String lastMessage(Game g) {
        // Reads the newest message sent to the player; it throws if no message has been sent.
        return g.player.messages.get(g.player.messages.size() - 1).getString();
    }

    // Others Warp used on the target, as a player uses it: the punch, then the hit
    private static Game waitingToWarpTheTarget() {
        Game g = wapu();
        g.use(OtherWarpAbility.INSTANCE);
        g.player.attack(g.target);
        // The prompt is expected only after the hit, so Others Warp picks its target when the
        // player attacks.
        assertEquals("Type the coordinates you wish to teleport them to", lastMessage(g));
        return g;
    }

    @Test
    public void theWapuFruitWarps() {
        Game g = wapu();
        Ability self = (Ability) g.use(SelfWarpAbility.INSTANCE);
        assertEquals("Type the coordinates you wish to go", lastMessage(g));
        // No particles appear on use; they and the warp sound come only once the chat line is
        // taken and the player moves.
        assertTrue(g.world.particles.isEmpty());
        assertFalse(g.player.chat("100 64 -20"));
        assertFalse(g.world.particles.isEmpty());
        assertAt(g.player, 100, 64, -20);
        assertTrue(g.world.sounds.contains(SoundEvents.field_187534_aX));
        assertEquals(1800, self.getCooldownComponent().getCooldown(), 0.01);

        g = wapu();
        g.world.func_175656_a(new BlockPos(0, 1, 30), Blocks.field_150348_b.func_176223_P());
        g.use(ShortWarpAbility.INSTANCE);
        // At 39 ticks the player has not moved; on tick 40 it lands at (0, 2, 30), one block above
        // the stone at (0, 1, 30).
        g.tick(39);
        assertAt(g.player, 0, 0, 0);
        g.tick(1);
        assertAt(g.player, 0, 2, 30);

        g = wapu();
        // With field_70177_z set to 90, the hit moves the target from (0, 0, 2) to (10, 0, 2) and
        // starts a 200 cooldown.
        g.target.field_70177_z = 90;
        Ability back = (Ability) g.use(BackWarpAbility.INSTANCE);
        g.player.attack(g.target);
        assertAt(g.target, 10, 0, 2);
        assertEquals(200, back.getCooldownComponent().getCooldown(), 0.01);
    }

    @Test
    public void aSelfWarpTakesOneLineOfThreeWholeNumbers() {
        Game g = wapu();
        // With no warp waiting, a valid line is passed on as normal chat: chat returns true, the
        // player stays put and no message is sent.
        assertTrue(g.player.chat("1 2 3"));
        assertAt(g.player, 0, 0, 0);
        assertTrue(g.player.messages.isEmpty());

        g.use(SelfWarpAbility.INSTANCE);
        // A line with two numbers is refused as invalid and ends the wait, so the next valid line
        // is no longer taken and returns true.
        assertFalse(g.player.chat("1 2"));
        assertEquals("Invalid coords", lastMessage(g));
        assertTrue(g.player.chat("1 2 3"));
        assertAt(g.player, 0, 0, 0);

        g.tick(1800);
        g.use(SelfWarpAbility.INSTANCE);
        assertFalse(g.player.chat("1 two 3"));
        assertEquals("Invalid coords", lastMessage(g));
        assertAt(g.player, 0, 0, 0);

        g.tick(1800);
        g.use(SelfWarpAbility.INSTANCE);
        g.tick(1800);
        // Using the warp again while a request is still waiting is refused as stacking, but the
        // waiting request still takes 4 5 6.
        g.use(SelfWarpAbility.INSTANCE);
        assertEquals("You can't stack this ability", lastMessage(g));
        assertFalse(g.player.chat("4 5 6"));
        assertAt(g.player, 4, 5, 6);
    }

    @Test
    public void othersAreWarpedOnlyBetweenYTenAndNineHundredNinetyNine() {
        Game g = waitingToWarpTheTarget();
        // y = 9 is refused and the target stays put; the refusal ends the wait, so 5 10 5 then
        // passes as normal chat and returns true.
        assertFalse(g.player.chat("5 9 5"));
        assertEquals("Can't teleport others under y-level 10!", lastMessage(g));
        assertAt(g.target, 0, 0, 2);
        assertTrue(g.player.chat("5 10 5"));

        g = waitingToWarpTheTarget();
        assertFalse(g.player.chat("5 1000 5"));
        assertEquals("Can't teleport others above y-level 999!", lastMessage(g));
        assertAt(g.target, 0, 0, 2);

        g = waitingToWarpTheTarget();
        assertFalse(g.player.chat("5 10"));
        assertEquals("Invalid coords", lastMessage(g));
        g = waitingToWarpTheTarget();
        assertFalse(g.player.chat("5 ten 5"));
        assertEquals("Invalid coords", lastMessage(g));
        assertAt(g.target, 0, 0, 2);

        g = waitingToWarpTheTarget();
        // y = 999 is accepted: the target moves to the given point and the player stays at the
        // origin.
        assertFalse(g.player.chat("7 999 -7"));
        assertAt(g.target, 7, 999, -7);
        assertAt(g.player, 0, 0, 0);

        // Each reuse first waits 6000 ticks; a second use while the earlier target is still
        // waiting for coordinates is refused as stacking.
        g.tick(6000);
        g.use(OtherWarpAbility.INSTANCE);
        g.player.attack(g.target);
        g.tick(6000);
        g.use(OtherWarpAbility.INSTANCE);
        assertEquals("You can't stack this ability", lastMessage(g));
    }
}
