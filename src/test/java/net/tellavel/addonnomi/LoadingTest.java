/*
 * Checks what Game.load sets up. This covers each fruit's abilities unlocking on eating and
 * registry names for every addon ability list. It also covers registered items, blocks, sounds,
 * morphs, races, styles and command groups, plus client renderer and particle factories and their
 * textures. A load with "cartaddon" is compared with the default: cartaddon is then loaded, and
 * the addon's own mod bus no longer fills the MorphInfo, RaceId and StyleId registries.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistry;
import net.tellavel.addonnomi.entities.projectiles.fruits.fuwa.FuwaProjectiles;
import net.tellavel.addonnomi.entities.projectiles.fruits.goru.GoruProjectiles;
import net.tellavel.addonnomi.init.AddonAbilities;
import net.tellavel.addonnomi.init.AddonBlocks;
import net.tellavel.addonnomi.init.AddonItems;
import net.tellavel.addonnomi.init.AddonMorphs;
import net.tellavel.addonnomi.init.AddonParticleEffects;
import net.tellavel.addonnomi.init.AddonParticleTypes;
import net.tellavel.addonnomi.init.AddonRaces;
import net.tellavel.addonnomi.init.AddonResources;
import net.tellavel.addonnomi.init.AddonSounds;
import net.tellavel.addonnomi.init.AddonStyles;
import net.tellavel.addonnomi.items.CustomDFBoxItem;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.api.enums.AbilityCommandGroup;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

public class LoadingTest {

    @Test
    public void loadsTheFruitsAndAbilities() {
        Game.load();
        // Each fruit is eaten in a fresh Game, so each ability it lists must be unlocked by that
        // fruit alone; the message names the fruit and the failing ability.
        for (AkumaNoMiItem fruit : AddonAbilities.FRUITS) {
            Game game = new Game().eat(fruit);
            for (AbilityCore<?> core : fruit.getAbilities())
                assertTrue(AbilityDataCapability.get(game.player).hasUnlockedAbility(core), fruit.getDevilFruitName() + ": " + core.getName());
        }
        // Every ability in the seven lists must have a registry name; a null one fails with the
        // ability's name.
        AbilityCore<?>[][] lists = { AddonAbilities.HAKI_ABILITIES, AddonAbilities.RYUSOKEN_ABILITIES, AddonAbilities.SANTORYU_ABILITIES, AddonAbilities.IFRIT_ABILITIES,
                AddonAbilities.LUNARIAN_ABILITIES, AddonAbilities.PIRATE_ABILITIES, AddonAbilities.REV_ABILITIES };
        for (AbilityCore<?>[] list : lists)
            for (AbilityCore<?> core : list)
                assertNotNull(core.getRegistryName(), core.getName());
        // The plain load leaves cartaddon out, the state the next test flips.
        assertFalse(ModList.get().isLoaded("cartaddon"));
        assertTrue(AddonItems.CUSTOM_BOX.get() instanceof CustomDFBoxItem);
        assertNotNull(AddonMorphs.RED_BLOCK.get());
        assertNotNull(AddonRaces.LUNARIAN.get());
        assertNotNull(AddonStyles.SANTORYU.get());
        assertNotNull(AddonStyles.RYUSOKEN.get());
        for (String group : new String[] { "RYUSOKEN", "IFRIT", "SANTORYU", "LUNARIAN" })
            assertNotNull(AbilityCommandGroup.get(group), group);
        // Without cartaddon, the addon bus fills all three of these registries.
        for (Class<?> type : new Class<?>[] { MorphInfo.class, RaceId.class, StyleId.class })
            assertTrue(addonBusRegisters(type), type.getSimpleName());
    }

    @Test
    public void withCartaddonOnlyItemsBlocksSoundsAndParticlesAreRegistered() {
        Game.load("cartaddon");
        assertTrue(ModList.get().isLoaded("cartaddon"));
        // Items, blocks, sounds and particle effects are still registered with cartaddon loaded.
        assertTrue(AddonItems.CUSTOM_BOX.get() instanceof CustomDFBoxItem);
        assertNotNull(AddonItems.WIND_SCYTHE.get());
        assertNotNull(AddonBlocks.GORU.get());
        assertNotNull(AddonSounds.OBSERVATION_KILLER.get());
        assertNotNull(AddonParticleEffects.KAZE_LOGIA.get());
        // The addon bus no longer registers morphs, races or styles here.
        for (Class<?> type : new Class<?>[] { MorphInfo.class, RaceId.class, StyleId.class })
            assertFalse(addonBusRegisters(type), type.getSimpleName());
    }

    // whether the registry event of that type, posted on the addon's own mod bus of the last load alone, fills its registry
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static boolean addonBusRegisters(Class<?> type) {
        // Picks the first registry whose super type is exactly this class; get() throws
        // NoSuchElementException when there is none, which fails the test.
        ForgeRegistry registry = ForgeRegistry.all().stream().filter(r -> r.getRegistrySuperType() == type).findFirst().get();
        // Clearing first means anything present after the post came from this event alone, not
        // from the earlier load.
        registry.clear();
        StandInLoader.modBus(Anm.MOD_ID).post(new RegistryEvent.Register(registry));
        return !registry.getValues().isEmpty();
    }

    @Test
    public void clientSetupRegistersRenderersAndParticleFactories() {
        Game.load();
        // Sixteen renderer factories are expected in all; two are checked for colour and scale.
        assertEquals(16, RenderingRegistry.FACTORIES.size());
        AbilityProjectileRenderer.Factory floatGun = (AbilityProjectileRenderer.Factory) RenderingRegistry.FACTORIES.get(FuwaProjectiles.FLOAT_GUN.get());
        assertEquals(0xFFFFFF, floatGun.getColor());
        // FLOAT_GUN is white and stretched to 2 on the last axis only, while KOGANE_NO_TAIHOU is
        // scaled 15 on every axis.
        assertArrayEquals(new double[] { 1, 1, 2 }, floatGun.getScale());
        AbilityProjectileRenderer.Factory kogane = (AbilityProjectileRenderer.Factory) RenderingRegistry.FACTORIES.get(GoruProjectiles.KOGANE_NO_TAIHOU.get());
        assertEquals(0xE8B923, kogane.getColor());
        assertArrayEquals(new double[] { 15, 15, 15 }, kogane.getScale());

        // The NUMA factory is a SimpleParticle.Factory carrying its texture path; MORI and KAZE
        // only need some factory to exist.
        SimpleParticle.Factory numa = (SimpleParticle.Factory) Minecraft.func_71410_x().field_71452_i.factories.get(AddonParticleTypes.NUMA.get());
        assertEquals("textures/abilities/logia_invulnerability_numa.png", numa.getTexture().func_110623_a());
        assertNotNull(Minecraft.func_71410_x().field_71452_i.factories.get(AddonParticleTypes.MORI.get()));
        assertNotNull(Minecraft.func_71410_x().field_71452_i.factories.get(AddonParticleTypes.KAZE.get()));
        // Each texture is looked up on the classpath under /assets/, built from the two parts of
        // its ResourceLocation, so a missing file fails with that location's name.
        for (ResourceLocation texture : new ResourceLocation[] { AddonResources.DRUID, AddonResources.WIND_SUIT, AddonResources.IFRIT, AddonResources.GORU_ARMOR,
                AddonResources.LUNARIAN_OVERLAY, AddonResources.RYUSOKEN, AddonResources.SANTORYU, AddonResources.LUNARIAN, numa.getTexture() })
            assertNotNull(getClass().getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()), texture.toString());
    }
}
