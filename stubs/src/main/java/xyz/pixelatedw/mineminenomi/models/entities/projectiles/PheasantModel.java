// Stand-in for Mine Mine no Mi: the model of a pheasant for ability projectiles, nothing is drawn.
package xyz.pixelatedw.mineminenomi.models.entities.projectiles;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

public class PheasantModel<T extends Entity> extends EntityModel<T> {
}
