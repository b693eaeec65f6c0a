// Stand-in for Minecraft 1.16.5: EntityModel, the model of an entity (nothing is drawn here).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
}
