// Stand-in for Mine Mine no Mi: the kind of haki an ability's damage can carry.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceHakiNature {
	HARDENING, IMBUING, SPECIAL, UNKNOWN
}
