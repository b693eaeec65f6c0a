/*
 * Registers the Mountain Hurl entity type and, on the client, binds its renderer, which draws a
 * cube scaled by 20 on every axis.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.riki;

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

@Mod.EventBusSubscriber(
   bus = Mod.EventBusSubscriber.Bus.MOD
)
public class RikiProjectiles {
    /**
     * The supplier runs only at registration, so get() is usable only after that;
     * MountainHurlProjectile calls it inside its constructor.
     */
    public static final RegistryObject<EntityType<MountainHurlProjectile>> MOUNTAIN_HURL = WyRegistry.registerEntityType("Mountain Hurl",
            () -> WyRegistry.createEntityType(MountainHurlProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:mountain_hurl"));

   @OnlyIn(Dist.CLIENT)
   @SubscribeEvent
   public static void registerEntityRenderers(FMLClientSetupEvent event) {
      // Runs once during client setup; passing the same scale of 20 on all three axes keeps the
      // cube uniform rather than stretched.
      RenderingRegistry.registerEntityRenderingHandler(MOUNTAIN_HURL.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("808080").setScale(20.0D, 20.0D, 20.0D));
   }
}
