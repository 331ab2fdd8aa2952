// Stand-in for Minecraft's ItemStack (host).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	public int itemID, stackSize;
	private int itemDamage;
	public NBTTagCompound stackTagCompound;

	public ItemStack(int id, int size, int damage)
	{
		itemID = id;
		stackSize = size;
		itemDamage = damage;
	}

	public ItemStack(Item item)
	{
		this(item.itemID, 1, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this(item.itemID, size, damage);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(block.blockID, size, damage);
	}

	public static ItemStack loadItemStackFromNBT(NBTTagCompound compound)
	{
		ItemStack stack = new ItemStack(compound.getInteger("id"), compound.getByte("Count"), compound.getInteger("Damage"));
		// An absent tag gives an empty compound here, where Minecraft leaves null.
		stack.stackTagCompound = compound.getCompoundTag("tag");
		return stack;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.setInteger("id", itemID);
		compound.setByte("Count", (byte) stackSize);
		compound.setInteger("Damage", itemDamage);
		if (stackTagCompound != null)
			compound.setTag("tag", stackTagCompound);
		return compound;
	}

	public Item getItem()
	{
		return Item.itemsList[itemID];
	}

	public int getItemDamage()
	{
		return itemDamage;
	}

	public ItemStack splitStack(int count)
	{
		stackSize -= count;
		// Unlike Minecraft, the tag compound is not copied to the split.
		return new ItemStack(itemID, count, itemDamage);
	}

	public boolean isItemEqual(ItemStack other)
	{
		return other != null && itemID == other.itemID && itemDamage == other.itemDamage;
	}
}
