// Stand-in for Minecraft 1.16.5: Attributes, the vanilla entity attributes.
package net.minecraft.entity.ai.attributes;

import net.minecraft.util.ResourceLocation;

/**
 * Only four attributes exist here, and make only gives each a registry name; it does not enter
 * them in Minecraft's attribute registry.
 */
public class Attributes {
    public static final Attribute field_233818_a_ = make("generic.max_health", new RangedAttribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D));
    public static final Attribute field_233821_d_ = make("generic.movement_speed", new RangedAttribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D));
    public static final Attribute field_233823_f_ = make("generic.attack_damage", new RangedAttribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D));
    public static final Attribute field_233825_h_ = make("generic.attack_speed", new RangedAttribute("attribute.name.generic.attack_speed", 4.0D, 0.0D, 1024.0D));

    private static Attribute make(String name, Attribute attribute) {
        attribute.setRegistryName(new ResourceLocation("minecraft", name));
        return attribute;
    }
}
