// Replacement for IC2's API energy tile event: names the tile that joins or leaves the energy net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;
import net.minecraftforge.event.Event;

public class EnergyTileEvent extends Event
{
	public final IEnergySink energyTile;

	public EnergyTileEvent(IEnergySink energyTile)
	{
		this.energyTile = energyTile;
	}
}
