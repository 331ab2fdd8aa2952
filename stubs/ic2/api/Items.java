// Replacement for IC2's API Items: the same stack for the same name, a plain item made on first
// request.
package ic2.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Items
{
	private static final Map<String, ItemStack> items = new HashMap<String, ItemStack>();

	public static ItemStack getItem(String name)
	{
		if (!items.containsKey(name))
			items.put(name, new ItemStack(new Item(30000 + items.size())));
		return items.get(name);
	}
}
