// Stand-in for Minecraft's DamageSource (host).
package net.minecraft.util;

public class DamageSource
{
	/**
	 * The type name is not kept here.
	 */
	protected DamageSource(String damageType)
	{
	}
}
