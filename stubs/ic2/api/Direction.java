// Replacement for IC2's API Direction.
package ic2.api;

public enum Direction
{
	XN, XP, YN, YP, ZN, ZP
}
