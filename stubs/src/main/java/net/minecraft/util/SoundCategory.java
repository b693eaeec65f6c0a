// Stand-in for Minecraft 1.16.5: SoundCategory, the channel a sound plays on.
package net.minecraft.util;

/**
 * Only three of Minecraft's sound categories; MASTER, HOSTILE and the rest are missing.
 */
public enum SoundCategory { BLOCKS, NEUTRAL, PLAYERS }
