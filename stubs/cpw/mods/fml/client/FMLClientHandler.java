// Stand-in for FML's FMLClientHandler (host).
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

public class FMLClientHandler
{
	private static final FMLClientHandler instance = new FMLClientHandler();
	/**
	 * Builds its own Minecraft here, whereas FML's getClient returns the running game's client.
	 */
	private final Minecraft client = new Minecraft();

	public static FMLClientHandler instance()
	{
		return instance;
	}

	public Minecraft getClient()
	{
		return client;
	}
}
