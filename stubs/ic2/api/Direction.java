// Replacement for IC2's API Direction: the six faces of a tile.
package ic2.api;

public enum Direction
{
	XN, XP, YN, YP, ZN, ZP
}
