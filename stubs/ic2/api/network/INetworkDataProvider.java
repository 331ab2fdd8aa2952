// Replacement for IC2's API INetworkDataProvider: the fields a tile syncs.
package ic2.api.network;

import java.util.List;

public interface INetworkDataProvider
{
	List getNetworkedFields();
}
