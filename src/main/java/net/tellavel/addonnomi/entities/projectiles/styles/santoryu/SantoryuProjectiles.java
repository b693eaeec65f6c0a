/*
 * Registers the Senhachiju Pound Ho projectile entity type and, on the client during mod setup,
 * attaches a glowing cube renderer to it. The static registry handle is lazy, so the renderer hook
 * reads it with get() only after entity registration has filled it, and the projectile's own
 * constructor reads the same handle.
 */
package net.tellavel.addonnomi.entities.projectiles.styles.santoryu;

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
public class SantoryuProjectiles
{

    /**
     * The type is built from the projectile's world-only constructor with a 1 by 1 size.
     */
    public static final RegistryObject<EntityType<SenhachijuPoundHoProjectile>> SENHACHIJU_POUND_HO = WyRegistry.registerEntityType("Senhachiju Pound Ho", () -> WyRegistry.createEntityType(SenhachijuPoundHoProjectile::new).func_220321_a(1, 1).func_206830_a("mineminenomi:senhachiju_pound_ho"));

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // The cube is scaled 20 on one axis and 1.5 on the other two, which gives a long flat
        // slash. It is tinted with RGB 75, 0, 130, shifted by -0.25 and 0.25 on two axes, and
        // drawn glowing.
        RenderingRegistry.registerEntityRenderingHandler(SENHACHIJU_POUND_HO.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor(WyHelper.rgbToHex(75, 0, 130)).setScale(20.0D, 1.5D, 1.5D).setTranslate(0.0D, -0.25D, 0.25D).setGlowing());
    }
}
