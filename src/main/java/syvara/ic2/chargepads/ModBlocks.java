/*
 * Keeps the mod's block, items and drain setting in static fields that init fills, so any code
 * reading the block or items needs init to have run first.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public final class ModBlocks
{
	public static ChargePadBlock chargePad;
	public static Item efficiencyUpgrade, upgrade;

	// Whether the drain upgrade may take energy from players' items; read from the config.
	public static boolean drainEnabled = true;

	public static void init()
	{
		chargePad = new ChargePadBlock(3400);
		efficiencyUpgrade = new Item(24000);
		upgrade = new Item(24001);

		GameRegistry.registerBlock(chargePad);
		// Each type's class gets its own id, so a saved tile reloads as the class of its type.
		for (ChargePadType type : ChargePadType.values())
			GameRegistry.registerTileEntity(type.getTileClass(), type.getTileEntityId());
	}
}
