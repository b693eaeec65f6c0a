/*
 * Runs the same checks on two pairs of Huge and Huge Stomp abilities from different packages. Each
 * pair gets a fresh Game with no fruit eaten; the abilities are handed over through give, as the
 * command does.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.tellavel.addonnomi.abilities.fruits.deka.HugeAbility;
import net.tellavel.addonnomi.abilities.fruits.deka.HugeStompAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DekaTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    @Test
    public void hugeStompNeedsHugeOnAndHitsWhatStandsNotWhatGlides() {
        AbilityCore<?>[][] versions = { { HugeAbility.INSTANCE, HugeStompAbility.INSTANCE },
                { net.tellavel.addonnomi.abilities.deka.HugeAbility.INSTANCE, net.tellavel.addonnomi.abilities.deka.HugeStompAbility.INSTANCE } };
        for (AbilityCore<?>[] version : versions) {
            Game g = new Game();
            // This entity overrides one method to return true, and that makes it the one the test
            // name calls gliding. It is placed 2 blocks from the player.
            LivingEntity glider = new LivingEntity(g.world) {
                @Override
                public boolean func_184613_cA() {
                    return true;
                }
            };
            glider.func_70107_b(2, 0, 0);
            g.world.func_217376_c(glider);
            g.give(version[0]);
            // Stomp used while Huge is off is refused with a message and leaves the target at its
            // full 200 health.
            g.give(version[1]).use(g.player);
            assertEquals("Huge needs to be activated to use this move!", g.player.messages.get(0).getString());
            assertEquals(200, g.target.func_110143_aJ(), 0.01);

            g.use(version[0]);
            g.use(version[1]);
            // With Huge on, the target loses 150 of its 200 health and its motion value goes to 5.
            // The glider's value stays 0.
            assertEquals(50, g.target.func_110143_aJ(), 0.01);
            assertEquals(5, g.target.func_213322_ci().field_72448_b, 0.01);
            assertEquals(0, glider.func_213322_ci().field_72448_b, 0.01);
        }
    }
}
