// Stand-in for Minecraft's Item (host).
package net.minecraft.item;

public class Item
{
	public static final Item[] itemsList = new Item[32000];
	public static final Item redstone = new Item(75);

	public final int itemID;

	public Item(int id)
	{
		itemID = 256 + id;
		// Overwrites whatever item already holds the slot, without the conflict message Minecraft
		// prints.
		itemsList[itemID] = this;
	}
}
