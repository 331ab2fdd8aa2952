// Stand-in for FML's SideOnly (host).
package cpw.mods.fml.relauncher;

/**
 * Without FML's runtime retention and class transformer, marked code is never stripped from either
 * side here.
 */
public @interface SideOnly
{
	Side value();
}
