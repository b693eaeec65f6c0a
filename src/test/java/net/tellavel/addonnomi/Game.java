package net.tellavel.addonnomi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLoader;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

/*
 * The host's part in the tests: the addon loaded through the loader, a world with a player and a target in front of it
 */
public class Game {

    /**
     * Every Game has its own world, player and target, so each test scenario starts fresh.
     */
    public final ServerWorld world = new ServerWorld();
    public final ServerPlayerEntity player = new ServerPlayerEntity(this.world, "Player");
    public final LivingEntity target = new LivingEntity(this.world);

    public Game() {
        // Max health is raised before health is set, since health above the maximum would be
        // clamped.
        this.target.func_110148_a(Attributes.field_233818_a_).func_111128_a(200);
        this.target.func_70606_j(200);
        // The target stands 2 blocks ahead of the player on z.
        this.target.func_70107_b(0, 0, 2);
        this.world.func_217376_c(this.player);
        this.world.func_217376_c(this.target);
    }

    public static Path load(String... extraMods) {
        try {
            // Each load uses a new temporary folder, so one test's config files never reach
            // another.
            Path dir = Files.createTempDirectory("anm");
            StandInLoader.load(dir, extraMods);
            return dir;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // loads with a config file written into the game folder first
    public static Path load(String configFile, String toml) {
        try {
            Path dir = Files.createTempDirectory("anm");
            Files.createDirectories(dir.resolve("config"));
            // The file must exist before the loader runs so that it is read, not replaced by
            // defaults.
            Files.write(dir.resolve("config").resolve(configFile), toml.getBytes("UTF-8"));
            StandInLoader.load(dir);
            return dir;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // the player eats the fruit, as from its main hand
    public Game eat(Item fruit) {
        this.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(fruit));
        this.player.useItem(Hand.MAIN_HAND);
        return this;
    }

    // as Mine Mine no Mi's give-ability command: unlocked and equipped
    public <T extends IAbility> T give(AbilityCore<T> core) {
        AbilityDataCapability.get(this.player).addUnlockedAbility(core, AbilityUnlock.COMMAND);
        // The equipped instance is a new one. Tests inspect the returned instance, not the core.
        AbilityDataCapability.get(this.player).addEquippedAbility(core.createAbility());
        return ability(core);
    }

    public <T extends IAbility> T ability(AbilityCore<T> core) {
        return AbilityDataCapability.get(this.player).getEquippedAbility(core);
    }

    // the player uses the ability as from its ability bar
    public <T extends IAbility> T use(AbilityCore<T> core) {
        // The same instance is returned, so a test can read its cooldown later.
        T ability = ability(core);
        ability.use(this.player);
        return ability;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            this.world.tick();
    }

    // the effect is on the entity with that amplifier, and that duration unless it is -1
    public static void assertEffect(LivingEntity entity, Effect effect, int amplifier, int duration) {
        EffectInstance instance = entity.func_70660_b(effect);
        assertNotNull(instance, effect.getRegistryName().toString());
        assertEquals(amplifier, instance.func_76458_c(), effect.getRegistryName().toString());
        if (duration >= 0)
            assertEquals(duration, instance.func_76459_b(), effect.getRegistryName().toString());
    }

    public static void assertAt(Entity entity, double x, double y, double z) {
        // Each coordinate may differ by at most 0.01.
        assertEquals(x, entity.func_226277_ct_(), 0.01);
        assertEquals(y, entity.func_226278_cu_(), 0.01);
        assertEquals(z, entity.func_226281_cx_(), 0.01);
    }
}
