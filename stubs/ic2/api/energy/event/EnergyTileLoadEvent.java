// Replacement for IC2's API EnergyTileLoadEvent.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;
import net.minecraftforge.event.Event;

public class EnergyTileLoadEvent extends Event
{
	/**
	 * This is an IEnergySink here; in IC2 it may be any IEnergyTile.
	 */
	public final IEnergySink energyTile;

	public EnergyTileLoadEvent(IEnergySink energyTile)
	{
		this.energyTile = energyTile;
	}
}
