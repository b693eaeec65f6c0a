// Stand-in for Minecraft Forge: the OnlyIn marker, without effect as both sides run in one process.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface OnlyIn {
    Dist value();
}
