// Stand-in for Sponge Mixin: the injection point of an @Inject ("HEAD", "RETURN"...).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface At {
    String value();
}
