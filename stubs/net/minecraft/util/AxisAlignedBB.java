// Stand-in for Minecraft's AxisAlignedBB (host).
package net.minecraft.util;

public class AxisAlignedBB
{
	private final double[] bounds;

	private AxisAlignedBB(double... bounds)
	{
		this.bounds = bounds;
	}

	public static AxisAlignedBB getBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public AxisAlignedBB expand(double x, double y, double z)
	{
		return new AxisAlignedBB(bounds[0] - x, bounds[1] - y, bounds[2] - z, bounds[3] + x, bounds[4] + y, bounds[5] + z);
	}

	public boolean isVecInside(Vec3 vec)
	{
		double[] v = { vec.xCoord, vec.yCoord, vec.zCoord };
		for (int i = 0; i < 3; ++i)
			if (v[i] <= bounds[i] || v[i] >= bounds[i + 3])
				return false;
		return true;
	}
}
