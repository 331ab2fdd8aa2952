// Stand-in for Minecraft's World (host).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World
{
	public Random rand = new Random();
	public boolean isRemote;
	public final List<Entity> loadedEntityList = new ArrayList<>();
	private final Map<List<Integer>, int[]> blocks = new HashMap<>();
	private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();

	private static List<Integer> at(int x, int y, int z)
	{
		return Arrays.asList(x, y, z);
	}

	public int getBlockId(int x, int y, int z)
	{
		int[] block = blocks.get(at(x, y, z));
		return block == null ? 0 : block[0];
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		int[] block = blocks.get(at(x, y, z));
		return block == null ? 0 : block[1];
	}

	public boolean setBlock(int x, int y, int z, int id)
	{
		return setBlockAndMetadata(x, y, z, id, 0);
	}

	/**
	 * This always rebuilds and returns true; Minecraft returns false when id and metadata are
	 * unchanged.
	 */
	public boolean setBlockAndMetadata(int x, int y, int z, int id, int metadata)
	{
		Block old = Block.blocksList[getBlockId(x, y, z)];
		if (old != null)
			old.breakBlock(this, x, y, z, old.blockID, getBlockMetadata(x, y, z));
		TileEntity oldTile = tiles.remove(at(x, y, z));
		if (oldTile != null)
			oldTile.invalidate();

		blocks.put(at(x, y, z), new int[] { id, metadata });
		Block block = Block.blocksList[id];
		if (block != null && block.hasTileEntity(metadata))
		{
			TileEntity tile = block.createTileEntity(this, metadata);
			tile.worldObj = this;
			tile.xCoord = x;
			tile.yCoord = y;
			tile.zCoord = z;
			tiles.put(at(x, y, z), tile);
			tile.validate();
		}
		return true;
	}

	public boolean setBlockMetadataWithNotify(int x, int y, int z, int metadata)
	{
		blocks.get(at(x, y, z))[1] = metadata;
		return true;
	}

	public TileEntity getBlockTileEntity(int x, int y, int z)
	{
		return tiles.get(at(x, y, z));
	}

	public boolean spawnEntityInWorld(Entity entity)
	{
		return loadedEntityList.add(entity);
	}

	/**
	 * This tests only each entity's position, strictly inside; Minecraft tests bounding boxes for
	 * intersection.
	 */
	public List getEntitiesWithinAABB(Class entityClass, AxisAlignedBB box)
	{
		List found = new ArrayList();
		for (Entity entity : loadedEntityList)
			if (entityClass.isInstance(entity) && box.isVecInside(Vec3.createVectorHelper(entity.posX, entity.posY, entity.posZ)))
				found.add(entity);
		return found;
	}

	// The face through which the ray enters the first block, or null.
	public MovingObjectPosition rayTraceBlocks(Vec3 from, Vec3 to)
	{
		// This samples 1001 points, skips the starting cell and treats any non-zero block as a
		// full cube; Minecraft uses each block's bounds.
		int[] last = null;
		for (int i = 0; i <= 1000; ++i)
		{
			double t = i / 1000.0D;
			int[] cell = { (int) Math.floor(from.xCoord + (to.xCoord - from.xCoord) * t), (int) Math.floor(from.yCoord + (to.yCoord - from.yCoord) * t), (int) Math.floor(from.zCoord + (to.zCoord - from.zCoord) * t) };
			if (last != null && !Arrays.equals(cell, last) && getBlockId(cell[0], cell[1], cell[2]) != 0)
				return new MovingObjectPosition(cell[1] > last[1] ? 0 : cell[1] < last[1] ? 1 : cell[2] > last[2] ? 2 : cell[2] < last[2] ? 3 : cell[0] > last[0] ? 4 : 5);
			last = cell;
		}
		return null;
	}

	/**
	 * This removes every block centred within the radius; Minecraft casts rays weakened by block
	 * resistance.
	 */
	public void createExplosion(Entity exploder, double x, double y, double z, float radius, boolean smoking)
	{
		for (List<Integer> p : new ArrayList<>(blocks.keySet()))
		{
			double dx = p.get(0) + 0.5D - x, dy = p.get(1) + 0.5D - y, dz = p.get(2) + 0.5D - z;
			Block block = Block.blocksList[getBlockId(p.get(0), p.get(1), p.get(2))];
			if (block != null && dx * dx + dy * dy + dz * dz <= radius * radius)
			{
				block.onBlockDestroyedByExplosion(this, p.get(0), p.get(1), p.get(2));
				setBlock(p.get(0), p.get(1), p.get(2), 0);
			}
		}
	}

	public void tick()
	{
		for (TileEntity tile : new ArrayList<>(tiles.values()))
			if (!tile.isInvalid() && tile.canUpdate())
				tile.updateEntity();
	}
}
