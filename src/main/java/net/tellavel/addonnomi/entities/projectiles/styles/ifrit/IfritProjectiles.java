/*
 * Registers the Ifrit Tendron projectile entity type and, on the client during mod setup, binds a
 * cube-model renderer to it. IFRIT_TENDRON is a lazy registry handle: the renderer hook and the
 * projectile's own constructor both read it with get(), so they can only run after entity
 * registration has filled it.
 */
package net.tellavel.addonnomi.entities.projectiles.styles.ifrit;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IfritProjectiles
{

    /**
     * The type is built from the projectile's world-only constructor with a 1 by 1 size.
     */
    public static final RegistryObject<EntityType<IfritTendronProjectile>> IFRIT_TENDRON = WyRegistry.registerEntityType("Ifrit Tendron", () -> WyRegistry.createEntityType(IfritTendronProjectile::new).func_220321_a(1, 1).func_206830_a("mineminenomi:ifrit_tendron"));

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // The tendron is drawn as a cube tinted with channels 0x1F, 0xAD, 0xFA, scaled to 0.4 on
        // two axes and left at 1 on the third, which gives a thin rod.
        RenderingRegistry.registerEntityRenderingHandler(IFRIT_TENDRON.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor(WyHelper.rgbToHex(0x1F, 0xAD, 0xFA)).setScale(0.4D, 0.4D, 1D));
    }
}
