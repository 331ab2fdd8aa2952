// Stand-in for Minecraft's TileEntity (host): position, life cycle and the id table that saves
// and loads tiles.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();

	public World worldObj;
	public int xCoord, yCoord, zCoord;
	private boolean invalid;

	public static void addMapping(Class<? extends TileEntity> tileClass, String id)
	{
		idToClass.put(id, tileClass);
		classToId.put(tileClass, id);
	}

	public static TileEntity createAndLoadEntity(NBTTagCompound compound)
	{
		try
		{
			TileEntity tile = idToClass.get(compound.getString("id")).newInstance();
			tile.readFromNBT(compound);
			return tile;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void readFromNBT(NBTTagCompound compound)
	{
		xCoord = compound.getInteger("x");
		yCoord = compound.getInteger("y");
		zCoord = compound.getInteger("z");
	}

	public void writeToNBT(NBTTagCompound compound)
	{
		compound.setString("id", classToId.get(getClass()));
		compound.setInteger("x", xCoord);
		compound.setInteger("y", yCoord);
		compound.setInteger("z", zCoord);
	}

	public void updateEntity()
	{
	}

	public boolean canUpdate()
	{
		return true;
	}

	public boolean isInvalid()
	{
		return invalid;
	}

	public void invalidate()
	{
		invalid = true;
	}

	public void validate()
	{
		invalid = false;
	}

	public void onChunkUnload()
	{
	}

	public void onInventoryChanged()
	{
	}
}
