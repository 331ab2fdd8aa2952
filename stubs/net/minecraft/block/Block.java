// Stand-in for Minecraft's Block (host).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Block
{
	public static final Block[] blocksList = new Block[4096];

	public final int blockID;

	public Block(int id)
	{
		blockID = id;
		// Overwrites a taken id silently, whereas Minecraft's Block throws when the slot is
		// occupied.
		blocksList[id] = this;
	}

	public AxisAlignedBB getCollisionBoundingBoxFromPool(World world, int x, int y, int z)
	{
		return AxisAlignedBB.getBoundingBox(x, y, z, x + 1, y + 1, z + 1);
	}

	public boolean hasTileEntity(int metadata)
	{
		return false;
	}

	public TileEntity createTileEntity(World world, int metadata)
	{
		return null;
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
	}

	public void breakBlock(World world, int x, int y, int z, int id, int metadata)
	{
	}

	public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
	{
	}

	public int damageDropped(int metadata)
	{
		return 0;
	}

	public void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
	}
}
