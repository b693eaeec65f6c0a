/*
 * Registers the FloatGunProjectile entity type and its client-side renderer on the mod event bus.
 * The static registry entry supplies the (EntityType, World) constructor as the factory, and
 * client setup attaches a cube-model renderer to that same type.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.fuwa;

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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FuwaProjectiles {
    /**
     * The lambda is a supplier, so the type is only built at registration time under the given
     * display name and id string.
     */
    public static final RegistryObject<EntityType<FloatGunProjectile>> FLOAT_GUN = WyRegistry.registerEntityType("Float Gun", () -> WyRegistry.createEntityType(FloatGunProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:float_gun"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event) {
        // Client-only renderer: a white cube, with the third scale component stretched to twice
        // the other two, and no glow.
        RenderingRegistry.registerEntityRenderingHandler(FLOAT_GUN.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("FFFFFF").setScale(1, 1, 2));
    }
}
