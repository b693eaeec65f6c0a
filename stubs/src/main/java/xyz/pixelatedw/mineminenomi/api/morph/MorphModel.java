// Stand-in for Mine Mine no Mi: MorphModel, the model a morph is drawn with (nothing is drawn here).
package xyz.pixelatedw.mineminenomi.api.morph;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public class MorphModel<T extends LivingEntity> extends EntityModel<T> {
}
