// Stand-in for Forge's EventBus (host).
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object> listeners = new ArrayList<>();

	public void register(Object listener)
	{
		listeners.add(listener);
	}

	/**
	 * This ignores priority; Forge also returns whether the event was canceled.
	 */
	public void post(Event event)
	{
		for (Object listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(ForgeSubscribe.class) && method.getParameterTypes()[0].isInstance(event))
					try
					{
						method.setAccessible(true);
						method.invoke(listener, event);
					}
					catch (Exception e)
					{
						throw new RuntimeException(e);
					}
	}
}
