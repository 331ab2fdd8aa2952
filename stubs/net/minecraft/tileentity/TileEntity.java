// Stand-in for Minecraft's TileEntity (host).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<String, Class> idToClass = new HashMap<>();
	private static final Map<Class, String> classToId = new HashMap<>();

	public World worldObj;
	public int xCoord, yCoord, zCoord;
	private boolean invalid;

	public static void addMapping(Class tileClass, String id)
	{
		idToClass.put(id, tileClass);
		classToId.put(tileClass, id);
	}

	public static TileEntity createAndLoadEntity(NBTTagCompound compound)
	{
		try
		{
			// An unknown id throws here, where Minecraft logs it and returns null.
			TileEntity tile = (TileEntity) idToClass.get(compound.getString("id")).newInstance();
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
		// An unmapped class writes a null id here; Minecraft throws instead.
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
