// Stand-in for Minecraft's EffectRenderer (host).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer
{
	public final List<EntityFX> effects = new ArrayList<>();

	/**
	 * Unlike Minecraft, which caps each layer at 4000 particles, this keeps no cap.
	 */
	public void addEffect(EntityFX effect)
	{
		effects.add(effect);
	}
}
