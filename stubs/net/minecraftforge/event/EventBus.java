// Stand-in for Forge's EventBus (host): hands a posted event to the @ForgeSubscribe methods of
// registered listeners that take it.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object> listeners = new ArrayList<Object>();

	public void register(Object listener)
	{
		listeners.add(listener);
	}

	public boolean post(Event event)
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
		return false;
	}
}
