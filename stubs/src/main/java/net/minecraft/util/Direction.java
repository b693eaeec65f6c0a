// Stand-in for Minecraft 1.16.5: Direction, a block face.
package net.minecraft.util;

/**
 * Only UP here; Minecraft's Direction also has DOWN and the four horizontal faces.
 */
public enum Direction { UP }
