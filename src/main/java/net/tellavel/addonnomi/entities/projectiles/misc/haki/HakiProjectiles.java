/*
 * Registers three haki projectile entity types and, during client setup, binds a glowing renderer
 * to each. The projectile constructors call get() on these static RegistryObject fields, so they
 * only work after registration. The two Kamusari types share dimensions and tint but differ in
 * model: a pheasant versus a stretched cube.
 */
package net.tellavel.addonnomi.entities.projectiles.misc.haki;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PheasantModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(
   bus = Mod.EventBusSubscriber.Bus.MOD
)
public class HakiProjectiles {
    /**
     * Both Kamusari types pass 12.0F where Galaxy Impact passes 1.0F as the second float.
     */
    public static final RegistryObject<EntityType<KamusariProjectile>> KAMUSARI_PROJECTILE = WyRegistry.registerEntityType("Kamusari",
            () -> WyRegistry.createEntityType(KamusariProjectile::new).func_220321_a(1.0F, 12.0F).func_206830_a("mineminenomi:kamusari"));
    public static final RegistryObject<EntityType<KamusariProjectile2>> KAMUSARI_PROJECTILE_2 = WyRegistry.registerEntityType("Kamusari 2",
            () -> WyRegistry.createEntityType(KamusariProjectile2::new).func_220321_a(1.0F, 12.0F).func_206830_a("mineminenomi:kamusari_2"));
    public static final RegistryObject<EntityType<GalaxyImpactProjectile>> GALAXY_IMPACT_PROJECTILE = WyRegistry.registerEntityType("Galaxy Impact",
            () -> WyRegistry.createEntityType(GalaxyImpactProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:galaxy_impact"));

   /**
    * Client-only, because renderers exist only there; the mod-bus subscription calls it once at
    * client setup.
    */
   @OnlyIn(Dist.CLIENT)
   @SubscribeEvent
   public static void registerEntityRenderers(FMLClientSetupEvent event) {
      RenderingRegistry.registerEntityRenderingHandler(KAMUSARI_PROJECTILE.get(), new AbilityProjectileRenderer.Factory(new PheasantModel()).setColor("8b0000").setScale(10.0D).setTranslate(0.0D, -0.25D, 0.25D).setGlowing());
      // A scale of 24 by 2 by 2 stretches the cube along one axis into a long bar.
      RenderingRegistry.registerEntityRenderingHandler(KAMUSARI_PROJECTILE_2.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("8b0000").setScale(24.0D, 2.0D, 2.0D).setTranslate(0.0D, -0.25D, 0.25D).setGlowing());
      // The fist model is scaled 3, 3 and 20, which stretches it along the last axis.
      RenderingRegistry.registerEntityRenderingHandler(GALAXY_IMPACT_PROJECTILE.get(), new AbilityProjectileRenderer.Factory(new FistModel()).setColor("800080").setScale(3.0D, 3.0D, 20.0D).setGlowing());
   }
}
