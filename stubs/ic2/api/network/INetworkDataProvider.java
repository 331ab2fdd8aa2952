// Replacement for IC2's API INetworkDataProvider.
package ic2.api.network;

import java.util.List;

public interface INetworkDataProvider
{
	List getNetworkedFields();
}
