// Stand-in for Mine Mine no Mi: AbilityPool2, a pool of abilities that cannot run together (PoolComponent).
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityPool2 {
}
