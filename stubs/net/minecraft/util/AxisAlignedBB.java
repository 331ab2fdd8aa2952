// Stand-in for Minecraft's AxisAlignedBB (host).
package net.minecraft.util;

public class AxisAlignedBB
{
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	private AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public static AxisAlignedBB getBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public AxisAlignedBB expand(double x, double y, double z)
	{
		return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	public boolean isVecInside(Vec3 vec)
	{
		return vec.xCoord > minX && vec.xCoord < maxX && vec.yCoord > minY && vec.yCoord < maxY && vec.zCoord > minZ && vec.zCoord < maxZ;
	}
}
