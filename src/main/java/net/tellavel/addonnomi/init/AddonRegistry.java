/*
 * Holds the addon's own sound DeferredRegister under the addonnomi namespace, plus a helper that
 * adds one sound to it.
 */
package net.tellavel.addonnomi.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class AddonRegistry {

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "addonnomi");

    public static RegistryObject<SoundEvent> registerSound(String name) {
        // The SoundEvent is built eagerly, and the supplier hands back this one instance; name
        // must be a valid resource path.
        SoundEvent sound = new SoundEvent(new ResourceLocation("addonnomi", name));
        return SOUNDS.register(name, () -> sound);
    }

}
