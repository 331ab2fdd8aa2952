// Replacement for IC2's batteries and electric armour.
package ic2.core.item;

import ic2.api.IElectricItem;
import net.minecraft.item.Item;

public class ItemElectric extends Item implements IElectricItem
{
	private final int tier, maxCharge, transferLimit;
	private final boolean canProvideEnergy;

	public ItemElectric(int id, int tier, int maxCharge, int transferLimit, boolean canProvideEnergy)
	{
		super(id);
		this.tier = tier;
		this.maxCharge = maxCharge;
		this.transferLimit = transferLimit;
		this.canProvideEnergy = canProvideEnergy;
	}

	public boolean canProvideEnergy()
	{
		return canProvideEnergy;
	}

	public int getMaxCharge()
	{
		return maxCharge;
	}

	public int getTier()
	{
		return tier;
	}

	public int getTransferLimit()
	{
		return transferLimit;
	}
}
