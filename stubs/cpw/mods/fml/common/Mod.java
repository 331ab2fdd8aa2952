// Stand-in for FML's @Mod annotation (host), with its PreInit and Init method markers.
package cpw.mods.fml.common;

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
