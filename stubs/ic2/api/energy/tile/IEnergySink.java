// Replacement for IC2's API IEnergySink.
package ic2.api.energy.tile;

import ic2.api.Direction;
import net.minecraft.tileentity.TileEntity;

public interface IEnergySink
{
	boolean acceptsEnergyFrom(TileEntity emitter, Direction direction);

	boolean isAddedToEnergyNet();

	int demandsEnergy();

	int getMaxSafeInput();

	int injectEnergy(Direction directionFrom, int amount);
}
