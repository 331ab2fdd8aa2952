// Replacement for IC2's API IDebuggable: what the debug item reads.
package ic2.api;

public interface IDebuggable
{
	boolean isDebuggable();

	String getDebugText();
}
