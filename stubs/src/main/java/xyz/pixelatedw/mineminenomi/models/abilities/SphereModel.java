// Stand-in for Mine Mine no Mi: the model of a sphere for ability projectiles, nothing is drawn.
package xyz.pixelatedw.mineminenomi.models.abilities;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

public class SphereModel<T extends Entity> extends EntityModel<T> {
}
