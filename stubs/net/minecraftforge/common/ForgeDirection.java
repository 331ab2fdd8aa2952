// Stand-in for Forge's ForgeDirection (host).
package net.minecraftforge.common;

public enum ForgeDirection
{
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

	public static ForgeDirection getOrientation(int id)
	{
		return id >= 0 && id < UNKNOWN.ordinal() ? values()[id] : UNKNOWN;
	}
}
