// Replacement for IC2's API Items.
package ic2.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Items
{
	private static final Map<String, ItemStack> items = new HashMap<>();

	public static ItemStack getItem(String name)
	{
		// Any unknown name gets a new Item here; IC2's Items returns null for a name it does not
		// know.
		if (!items.containsKey(name))
			items.put(name, new ItemStack(new Item(30000 + items.size())));
		return items.get(name);
	}
}
