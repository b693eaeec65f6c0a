// Stand-in for Pehkui: the scale of one entity for one scale type, 1 by default.
package virtuoel.pehkui.api;

import net.minecraft.entity.Entity;

public class ScaleData {
    private float scale = 1.0F;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void resetScale() {
        scale = 1.0F;
    }

    public static class Builder {
        private ScaleType type = ScaleTypes.BASE;
        private Entity entity;

        public static Builder create() {
            return new Builder();
        }

        public Builder type(ScaleType type) {
            this.type = type;
            return this;
        }

        public Builder entity(Entity entity) {
            this.entity = entity;
            return this;
        }

        /** The entity's own scale data of the type; without an entity, a detached one. */
        public ScaleData build() {
            return entity != null ? type.getScaleData(entity) : new ScaleData();
        }
    }
}
