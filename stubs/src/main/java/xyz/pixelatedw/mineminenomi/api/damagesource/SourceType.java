// Stand-in for Mine Mine no Mi: the physical kind of an ability's damage.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceType {
	FIST(true), SLASH(true), BLUNT(true), PROJECTILE(true), INDIRECT(false), UNKNOWN(false);

	private final boolean physical;

	SourceType(boolean physical) {
		this.physical = physical;
	}

	public boolean isPhysical() {
		return physical;
	}
}
