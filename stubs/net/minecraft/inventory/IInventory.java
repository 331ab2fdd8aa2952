// Stand-in for Minecraft's IInventory (host).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory
{
	int getSizeInventory();

	ItemStack getStackInSlot(int slot);

	ItemStack decrStackSize(int slot, int count);

	ItemStack getStackInSlotOnClosing(int slot);

	void setInventorySlotContents(int slot, ItemStack stack);

	String getInvName();

	int getInventoryStackLimit();

	void onInventoryChanged();

	boolean isUseableByPlayer(EntityPlayer player);

	void openChest();

	void closeChest();
}
