// Stand-in for Mine Mine no Mi: AbilityPool, abilities of one kind that cannot run together.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityPool {
	public static final AbilityPool TEKKAI_LIKE = new AbilityPool();
}
