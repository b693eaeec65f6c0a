/*
 * Registers the two wind projectile entity types and gives each a white renderer on the client.
 * The types are built by WyRegistry suppliers under mineminenomi ids. The renderer setup reads
 * them back through get() once the client setup event fires, after registration.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.kaze;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KazeProjectiles {

    public static final RegistryObject<EntityType<AirBubbleProjectile>> AIR_BUBBLE = WyRegistry.registerEntityType("Air Bubble",
            () -> WyRegistry.createEntityType(AirBubbleProjectile::new).func_220321_a(1F, 1F).func_206830_a("mineminenomi:air_bubble"));

    public static final RegistryObject<EntityType<AirSliceBarrageProjectile>> AIR_SLICE_BARRAGE = WyRegistry.registerEntityType("Air Slice Barrage",
            () -> WyRegistry.createEntityType(AirSliceBarrageProjectile::new).func_220321_a(1F, 1F).func_206830_a("mineminenomi:air_slice_barrage"));

    /**
     * Restricted to the client because the renderer classes exist only there.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // A uniform scale of 5 draws the bubble as a large round ball.
        RenderingRegistry.registerEntityRenderingHandler(AIR_BUBBLE.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("FFFFFF").setScale(5, 5, 5));
        // Scale 3 by 0.8 by 1 draws a cube three times wide on X but under one unit tall, giving
        // each slice a flat blade shape.
        RenderingRegistry.registerEntityRenderingHandler(AIR_SLICE_BARRAGE.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("FFFFFF").setScale(3, 0.8, 1));
    }
}
