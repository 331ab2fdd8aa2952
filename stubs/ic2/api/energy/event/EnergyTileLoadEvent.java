// Replacement for IC2's API EnergyTileLoadEvent.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

public class EnergyTileLoadEvent extends EnergyTileEvent
{
	public EnergyTileLoadEvent(IEnergySink energyTile)
	{
		super(energyTile);
	}
}
