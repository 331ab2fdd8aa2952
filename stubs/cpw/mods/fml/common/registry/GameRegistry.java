// Stand-in for FML's GameRegistry (host).
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static void registerBlock(Block block)
	{
		// Makes a plain Item in the block's item slot, whereas FML's registerBlock makes an
		// ItemBlock.
		new Item(block.blockID - 256);
	}

	public static void registerTileEntity(Class tileClass, String id)
	{
		TileEntity.addMapping(tileClass, id);
	}
}
