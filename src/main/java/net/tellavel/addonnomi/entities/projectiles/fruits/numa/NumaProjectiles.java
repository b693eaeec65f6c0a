/*
 * Registers the three Numa projectile entity types. On the client only, it gives each type a cube
 * ability-projectile renderer with its own colour and scale. A static subscriber on the mod event
 * bus does this during client setup, when get() can resolve each RegistryObject. The projectile
 * classes read these fields in their ability constructors.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.numa;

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
public class NumaProjectiles {

    /**
     * Each supplier builds its type from the projectile's (EntityType, World) constructor; all
     * three pass the same 1.0f, 1.0f arguments.
     */
    public static final RegistryObject<EntityType<MudCannonProjectile>> MUD_CANNON = WyRegistry.registerEntityType("Mud Cannon",
            () -> WyRegistry.createEntityType(MudCannonProjectile::new).func_220321_a(1.0f, 1.0f).func_206830_a("mineminenomi:mud_cannon"));

    public static final RegistryObject<EntityType<StinkyGatlingProjectile>> STINKY_GATLING = WyRegistry.registerEntityType("Stinky Gatling",
            () -> WyRegistry.createEntityType(StinkyGatlingProjectile::new).func_220321_a(1.0f, 1.0f).func_206830_a("mineminenomi:stinky_gatling"));

    public static final RegistryObject<EntityType<MosquitoSwarmProjectile>> MOSQUITO_SWARM = WyRegistry.registerEntityType("Mosquito Swarm",
            () -> WyRegistry.createEntityType(MosquitoSwarmProjectile::new).func_220321_a(1.0f, 1.0f).func_206830_a("mineminenomi:mosquito_swarm"));


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // The mud cannon cube is four times the Stinky Gatling's size on every axis, and the two
        // share one colour string.
        RenderingRegistry.registerEntityRenderingHandler(MUD_CANNON.get(), new AbilityProjectileRenderer.Factory(new CubeModel<MudCannonProjectile>()).setColor("80461B").setScale(2.0D, 2.0D, 4.0D));
        RenderingRegistry.registerEntityRenderingHandler(STINKY_GATLING.get(), new AbilityProjectileRenderer.Factory(new CubeModel<StinkyGatlingProjectile>()).setColor("80461B").setScale(0.5D, 0.5D, 1.0D));
        // These scales are float literals widened to double; 0.2 on all three axes leaves the cube
        // unstretched.
        RenderingRegistry.registerEntityRenderingHandler(MOSQUITO_SWARM.get(), new AbilityProjectileRenderer.Factory(new CubeModel<MosquitoSwarmProjectile>()).setColor("000000").setScale(0.2f, 0.2f, 0.2f));
    }
}
