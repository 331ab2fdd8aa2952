// Stand-in for FML's common handler (host): the effective side is the server unless the caller sets it.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler instance = new FMLCommonHandler();
	private Side side = Side.SERVER;

	public static FMLCommonHandler instance()
	{
		return instance;
	}

	public Side getEffectiveSide()
	{
		return side;
	}

	public void setEffectiveSide(Side side)
	{
		this.side = side;
	}
}
