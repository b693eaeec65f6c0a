// Stand-in for Mine Mine no Mi: ModAnimations, the ids of its player animations.
package xyz.pixelatedw.mineminenomi.init;

import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ModAnimations {
	public static final AnimationId<Object> POINT_ARMS = new AnimationId<>("point_arms");
}
