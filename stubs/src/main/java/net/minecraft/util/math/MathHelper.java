// Stand-in for Minecraft 1.16.5: MathHelper, small math helpers.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Exact Math.sin, not Minecraft's table lookup.
     */
    public static float func_76126_a(float f) { return (float) Math.sin(f); }

    public static float func_76134_b(float f) { return (float) Math.cos(f); }

    public static int func_76128_c(double d) {
        int i = (int) d;
        return d < i ? i - 1 : i;
    }

    public static float func_219799_g(float pct, float start, float end) { return start + pct * (end - start); }
}
