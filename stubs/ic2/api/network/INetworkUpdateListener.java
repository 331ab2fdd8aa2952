// Replacement for IC2's API INetworkUpdateListener.
package ic2.api.network;

public interface INetworkUpdateListener
{
	void onNetworkUpdate(String field);
}
