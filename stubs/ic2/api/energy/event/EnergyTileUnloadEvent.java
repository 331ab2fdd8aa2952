// Replacement for IC2's API EnergyTileUnloadEvent.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

public class EnergyTileUnloadEvent extends EnergyTileEvent
{
	public EnergyTileUnloadEvent(IEnergySink energyTile)
	{
		super(energyTile);
	}
}
