// Stand-in for FML's Mod (host).
package cpw.mods.fml.common;

/**
 * Lacks FML's runtime retention, so reflection cannot see it here.
 */
public @interface Mod
{
	String modid();

	public @interface PreInit
	{
	}

	public @interface Init
	{
	}
}
