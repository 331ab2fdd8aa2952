// Stand-in for Minecraft's EffectRenderer (host): keeps the effects added, draws nothing.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer
{
	public final List<EntityFX> effects = new ArrayList<EntityFX>();

	public void addEffect(EntityFX effect)
	{
		effects.add(effect);
	}
}
