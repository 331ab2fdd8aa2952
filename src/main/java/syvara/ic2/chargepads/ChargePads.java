/*
 * Reads drainEnabled from the suggested config file at pre-initialization and registers the block,
 * items and tiles at initialization; a missing key gets the default true.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.common.Configuration;

@Mod(modid = "ChargePads")
public class ChargePads
{
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		ModBlocks.drainEnabled = config.get(Configuration.CATEGORY_GENERAL, "drainEnabled", true).getBoolean(true);
		// Saving writes the default back, so a new file gains the key.
		config.save();
	}

	@Mod.Init
	public void init(FMLInitializationEvent event)
	{
		ModBlocks.init();
	}
}
