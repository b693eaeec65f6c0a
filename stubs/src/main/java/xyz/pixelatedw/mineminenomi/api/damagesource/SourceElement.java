// Stand-in for Mine Mine no Mi: the element of an ability's damage.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceElement {
	NONE, AIR, EXPLOSION
}
