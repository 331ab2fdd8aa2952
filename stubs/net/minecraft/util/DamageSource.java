// Stand-in for Minecraft's DamageSource (host).
package net.minecraft.util;

public class DamageSource
{
	public final String damageType;

	protected DamageSource(String damageType)
	{
		this.damageType = damageType;
	}
}
