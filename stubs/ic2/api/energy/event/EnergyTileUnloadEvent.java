// Replacement for IC2's API EnergyTileUnloadEvent.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;
import net.minecraftforge.event.Event;

public class EnergyTileUnloadEvent extends Event
{
	/**
	 * This is an IEnergySink here; in IC2 it may be any IEnergyTile.
	 */
	public final IEnergySink energyTile;

	public EnergyTileUnloadEvent(IEnergySink energyTile)
	{
		this.energyTile = energyTile;
	}
}
