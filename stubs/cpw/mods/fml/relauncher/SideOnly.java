// Stand-in for FML's @SideOnly (host): a marker only.
package cpw.mods.fml.relauncher;

public @interface SideOnly
{
	Side value();
}
