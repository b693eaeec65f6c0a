// Stand-in for Mine Mine no Mi: the id of a player animation an ability plays.
package xyz.pixelatedw.mineminenomi.api.animations;

public class AnimationId<T> {
	private final String id;

	public AnimationId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}
}
