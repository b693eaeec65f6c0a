/*
 * Declares the two gold projectile entity types and, on the client, gives each a tinted cube
 * renderer. Both types are registered through WyRegistry with a supplier that builds them from the
 * projectile class's constructor reference. The RegistryObject fields are read back later, by the
 * renderer setup below and by the projectile constructors.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.goru;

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
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Subscribing on the mod bus is what delivers FMLClientSetupEvent to the static handler below.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GoruProjectiles {

    public static final RegistryObject<EntityType<GoruBulletsProjectile>> GORU_BULLETS = WyRegistry.registerEntityType("Goru Bullets",
            () -> WyRegistry.createEntityType(GoruBulletsProjectile::new).func_220321_a(1F, 1F).func_206830_a("mineminenomi:goru_bullets"));

    public static final RegistryObject<EntityType<KoganeNoTaihouProjectile>> KOGANE_NO_TAIHOU = WyRegistry.registerEntityType("Kogane no Taihou",
            () -> WyRegistry.createEntityType(KoganeNoTaihouProjectile::new).func_220321_a(1F, 1F).func_206830_a("mineminenomi:kogane_no_taihou"));

    /**
     * OnlyIn keeps this method off dedicated servers, where client renderer classes are absent;
     * the event arrives after registration, so both get() calls already resolve.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // Cube for bullets, stretched along Z
        RenderingRegistry.registerEntityRenderingHandler(GORU_BULLETS.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("E8B923").setScale(1, 1, 2));
        // Large gold cube for the cannon shot
        RenderingRegistry.registerEntityRenderingHandler(KOGANE_NO_TAIHOU.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("E8B923").setScale(15, 15, 15));
    }
}
