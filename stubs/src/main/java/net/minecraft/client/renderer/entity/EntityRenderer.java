// Stand-in for Minecraft 1.16.5: EntityRenderer, draws entities of a type (nothing is drawn here).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c;

    protected EntityRenderer(EntityRendererManager manager) { this.field_76990_c = manager; }
}
