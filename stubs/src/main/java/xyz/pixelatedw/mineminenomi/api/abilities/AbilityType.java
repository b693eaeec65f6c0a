// Stand-in for Mine Mine no Mi: AbilityType, an ability used from the bar or always on.
package xyz.pixelatedw.mineminenomi.api.abilities;

public enum AbilityType {
	ACTION, PASSIVE
}
