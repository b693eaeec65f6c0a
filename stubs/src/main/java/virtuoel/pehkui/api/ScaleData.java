// Stand-in for Pehkui: the scale of one entity for one scale type, 1 by default.
package virtuoel.pehkui.api;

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

}
