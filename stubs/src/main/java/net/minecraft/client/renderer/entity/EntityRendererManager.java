// Stand-in for Minecraft 1.16.5: EntityRendererManager, hands renderers what they need to draw (nothing is drawn here).
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
