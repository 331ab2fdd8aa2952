// Stand-in for Minecraft's MovingObjectPosition (host).
package net.minecraft.util;

public class MovingObjectPosition
{
	public final int sideHit;

	public MovingObjectPosition(int sideHit)
	{
		this.sideHit = sideHit;
	}
}
