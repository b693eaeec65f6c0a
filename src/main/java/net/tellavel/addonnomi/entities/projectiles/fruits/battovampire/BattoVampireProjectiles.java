/*
 * Registers the entity type for a projectile and, on the client only, the renderer that draws it.
 * The registry entry supplies the factory used to create SpaceRipperStingyEyesProjectile
 * instances, and the render handler looks up that same type at client setup.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.battovampire;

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
public class BattoVampireProjectiles {
    /**
     * The supplier defers building the type until registration. Its factory is the (EntityType,
     * World) constructor of the projectile.
     */
    public static final RegistryObject<EntityType<SpaceRipperStingyEyesProjectile>> SPACE_RIPPER_STINGY_EYES = WyRegistry.registerEntityType("Space Ripper Stingy Eyes", () -> WyRegistry.createEntityType(SpaceRipperStingyEyesProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("mineminenomi:space_ripper_stingy_eyes"));

    /**
     * Client-only, since it uses the rendering registry. get() is only valid here because entity
     * types are registered before client setup fires.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event) {
        // A cube model with the third scale component at 4, four times the other two, drawn
        // glowing in the given hex color.
        RenderingRegistry.registerEntityRenderingHandler(SPACE_RIPPER_STINGY_EYES.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("880808").setScale(1, 1, 4).setGlowing());
    }
}
