// Replacement for IC2's API IElectricItem: what ElectricItem needs to know of an item.
package ic2.api;

public interface IElectricItem
{
	boolean canProvideEnergy();

	int getMaxCharge();

	int getTier();

	int getTransferLimit();
}
