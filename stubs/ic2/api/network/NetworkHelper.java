// Replacement for IC2's API NetworkHelper: reads the named public field of the tile (a wrong name
// fails) and keeps what it would send; keeps the requests for initial data.
package ic2.api.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class NetworkHelper
{
	public static final List<Object[]> sent = new ArrayList<Object[]>();
	public static final List<INetworkDataProvider> requested = new ArrayList<INetworkDataProvider>();

	public static void updateTileEntityField(TileEntity tile, String field)
	{
		try
		{
			sent.add(new Object[] { tile, field, tile.getClass().getField(field).get(tile) });
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("no field " + field, e);
		}
	}

	public static void requestInitialData(INetworkDataProvider provider)
	{
		requested.add(provider);
	}
}
