// Replacement for IC2's API IElectricItem.
package ic2.api;

public interface IElectricItem
{
	boolean canProvideEnergy();

	int getMaxCharge();

	int getTier();

	int getTransferLimit();
}
