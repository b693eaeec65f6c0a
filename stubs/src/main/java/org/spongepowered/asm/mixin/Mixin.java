// Stand-in for Sponge Mixin: @Mixin, naming the classes a mixin targets.
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mixin {
    Class<?>[] value();
}
