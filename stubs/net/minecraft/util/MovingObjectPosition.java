// Stand-in for Minecraft's MovingObjectPosition (host): the face a ray hit.
package net.minecraft.util;

public class MovingObjectPosition
{
	public final int sideHit;

	public MovingObjectPosition(int sideHit)
	{
		this.sideHit = sideHit;
	}
}
