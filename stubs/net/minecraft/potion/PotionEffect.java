// Stand-in for Minecraft's PotionEffect (host).
package net.minecraft.potion;

public class PotionEffect
{
	public final int potionID;

	/**
	 * Duration and amplifier are ignored here.
	 */
	public PotionEffect(int potionID, int duration, int amplifier)
	{
		this.potionID = potionID;
	}
}
