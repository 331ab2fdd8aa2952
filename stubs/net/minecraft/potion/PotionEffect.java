// Stand-in for Minecraft's PotionEffect (host).
package net.minecraft.potion;

public class PotionEffect
{
	public final int potionID, duration;

	public PotionEffect(int potionID, int duration, int amplifier)
	{
		this.potionID = potionID;
		this.duration = duration;
	}
}
