// Stand-in for Minecraft 1.16.5: ModifiableAttributeInstance, an entity's attribute: base value and modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike Minecraft, the constructor takes no change callback, the value is worked out anew on
 * every call with no cache, and a persistent modifier is applied just like a non-persistent one,
 * so it is not kept apart for saving.
 */
public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public void func_111128_a(double baseValue) { this.baseValue = baseValue; }

    // applyNonPersistentModifier
    public void func_111121_a(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.func_111167_a(), modifier) != null) {
            throw new IllegalArgumentException("A modifier with this id is on the attribute already");
        }
    }

    // applyPersistentModifier
    public void func_233769_c_(AttributeModifier modifier) { func_111121_a(modifier); }

    // removeModifier
    public void func_111124_b(AttributeModifier modifier) { modifiers.remove(modifier.func_111167_a()); }

    // getValue: base + additions, then + base-multiplied, then each total multiplier, clamped
    public double func_111126_e() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) base += m.func_111164_d();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.func_111164_d();
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0D + m.func_111164_d();
        return attribute.func_111109_a(value);
    }
}
