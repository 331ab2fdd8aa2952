// Stand-in for the Minecraft client (host).
package net.minecraft.client;

import net.minecraft.client.particle.EffectRenderer;

public class Minecraft
{
	public EffectRenderer effectRenderer = new EffectRenderer();
}
