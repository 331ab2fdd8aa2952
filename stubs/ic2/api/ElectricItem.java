// Replacement for IC2's API ElectricItem.
package ic2.api;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ElectricItem
{
	public static int charge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		return transfer(stack, amount, tier, ignoreTransferLimit, simulate, 1);
	}

	public static int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		return transfer(stack, amount, tier, ignoreTransferLimit, simulate, -1);
	}

	private static int transfer(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate, int sign)
	{
		if (!(stack.getItem() instanceof IElectricItem))
			return 0;
		IElectricItem item = (IElectricItem) stack.getItem();
		if (item.getTier() > tier || (sign < 0 && !item.canProvideEnergy()))
			return 0;

		int charge = stack.stackTagCompound == null ? 0 : stack.stackTagCompound.getInteger("charge");
		int moved = Math.min(amount, sign > 0 ? item.getMaxCharge() - charge : charge);
		if (!ignoreTransferLimit)
			moved = Math.min(moved, item.getTransferLimit());

		if (!simulate)
		{
			if (stack.stackTagCompound == null)
				stack.stackTagCompound = new NBTTagCompound();
			stack.stackTagCompound.setInteger("charge", charge + sign * moved);
		}
		return moved;
	}
}
