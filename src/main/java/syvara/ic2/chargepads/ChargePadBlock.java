/*
 * Turns world events on the pad block into calls on its tile and into changes to metadata bit 8,
 * the on bit, whose low bits hold the pad type. Tile creation, the dropped item's damage and
 * particle spawning all read the type or the state from metadata through ChargePadType.
 * Right-click, a player's touch and the tile's own empty-field check are what flip bit 8.
 */
package syvara.ic2.chargepads;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

public class ChargePadBlock extends Block
{
	public ChargePadBlock(int id)
	{
		super(id);
	}

	private static ChargePadBase getPad(World world, int x, int y, int z)
	{
		TileEntity tile = world.getBlockTileEntity(x, y, z);
		return tile instanceof ChargePadBase ? (ChargePadBase) tile : null;
	}

	@Override
	public boolean hasTileEntity(int metadata)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata)
	{
		try
		{
			// Metadata 9 still gives ChargePad.MV because fromMetadata drops the on bit; any
			// reflective failure comes out as an unchecked RuntimeException.
			return ChargePadType.fromMetadata(metadata).getTileClass().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	// Right-click switches the pad on or off.
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// XOR flips only bit 8, whoever clicks and on any face; returning true marks the click as
		// handled.
		world.setBlockMetadataWithNotify(x, y, z, world.getBlockMetadata(x, y, z) ^ 8);
		return true;
	}

	// A player stepping on a pad with a proximity upgrade switches it on.
	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
		ChargePadBase pad = getPad(world, x, y, z);
		// OR leaves an already active pad as it is; a block without a pad tile, or a pad without
		// the upgrade, is never switched on by touch.
		if (entity instanceof EntityPlayer && pad != null && pad.proximityUpgrade)
			world.setBlockMetadataWithNotify(x, y, z, world.getBlockMetadata(x, y, z) | 8);
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int id, int metadata)
	{
		ChargePadBase pad = getPad(world, x, y, z);
		if (pad != null)
		{
			ArrayList stacks = new ArrayList();
			pad.collectStacks(stacks);
			// Each collected stack becomes one item entity at the block's centre.
			for (Object stack : stacks)
				world.spawnEntityInWorld(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, (ItemStack) stack));
		}
	}

	@Override
	public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
	{
		ChargePadBase pad = getPad(world, x, y, z);
		if (pad != null)
			pad.updateStacks();
	}

	@Override
	public int damageDropped(int metadata)
	{
		// The on bit never reaches the drop, so metadata 9 and metadata 1 both drop damage 1.
		return ChargePadType.fromMetadata(metadata).ordinal();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
		ChargePadBase pad = getPad(world, x, y, z);
		if (pad != null && ChargePadType.isActive(world.getBlockMetadata(x, y, z)))
			pad.spawnParticles(world, x, y, z, random);
	}
}
