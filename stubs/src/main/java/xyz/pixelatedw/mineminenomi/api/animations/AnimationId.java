// Stand-in for Mine Mine no Mi: the id of a player animation an ability plays.
package xyz.pixelatedw.mineminenomi.api.animations;

public class AnimationId<T> {
	public AnimationId(String id) {
	}
}
