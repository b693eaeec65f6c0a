/*
 * Registers the Sharp Leaf Rush projectile entity type. On the client only, it also binds that
 * type to a cube-shaped ability projectile renderer. The mod event bus calls
 * registerEntityRenderers during client setup, when the RegistryObject can be resolved with get().
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.mori;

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
public class MoriProjectiles {

    /**
     * The supplier runs at registration time. SharpLeafRushProjectile::new resolves to the
     * (EntityType, World) constructor, which becomes the type's factory.
     */
    public static final RegistryObject<EntityType<SharpLeafRushProjectile>> SHARP_LEAF_RUSH = WyRegistry.registerEntityType("Sharp Leaf Rush",
            () -> WyRegistry.createEntityType(SharpLeafRushProjectile::new).func_220321_a(1.0f, 1.0f).func_206830_a("mineminenomi:sharp_leaf_rush"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // Scale 0.8, 0.8, 1.2 makes the third axis 1.5 times the other two.
        RenderingRegistry.registerEntityRenderingHandler(SHARP_LEAF_RUSH.get(), new AbilityProjectileRenderer.Factory(new CubeModel<SharpLeafRushProjectile>()).setColor("32CD32").setScale(0.8D, 0.8D, 1.2D));
    }
}
