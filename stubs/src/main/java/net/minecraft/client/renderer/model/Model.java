// Stand-in for Minecraft 1.16.5: Model, a renderable model (nothing is drawn here).
package net.minecraft.client.renderer.model;

public abstract class Model {
}
