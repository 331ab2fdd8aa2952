// Replacement for IC2's API NetworkHelper.
package ic2.api.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class NetworkHelper
{
	/**
	 * Records calls in lists; IC2's NetworkHelper sends packets instead.
	 */
	public static final List<Object[]> sent = new ArrayList<>();
	public static final List<INetworkDataProvider> requested = new ArrayList<>();

	public static void updateTileEntityField(TileEntity tile, String field)
	{
		try
		{
			sent.add(new Object[] { tile, field, tile.getClass().getField(field).get(tile) });
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static void requestInitialData(INetworkDataProvider provider)
	{
		requested.add(provider);
	}
}
