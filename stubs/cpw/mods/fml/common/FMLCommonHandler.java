// Stand-in for FML's FMLCommonHandler (host): the server's side unless set.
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

	/**
	 * FML has no such setter; there the effective side follows the calling thread.
	 */
	public void setEffectiveSide(Side side)
	{
		this.side = side;
	}
}
