// Stand-in for Mine Mine no Mi: the kind of a devil fruit.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum FruitType {
	PARAMECIA, LOGIA, MYTHICAL_ZOAN
}
