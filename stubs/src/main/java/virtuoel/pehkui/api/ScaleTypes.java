// Stand-in for Pehkui: the scale types, those the addon uses.
package virtuoel.pehkui.api;

public class ScaleTypes {
    public static final ScaleType BASE = new ScaleType();
    public static final ScaleType REACH = new ScaleType();
}
