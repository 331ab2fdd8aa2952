// Replacement for IC2's API IDebuggable.
package ic2.api;

public interface IDebuggable
{
	boolean isDebuggable();

	String getDebugText();
}
