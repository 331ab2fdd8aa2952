// Stand-in for Minecraft's NBTTagList (host).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<>();

	public void appendTag(NBTBase tag)
	{
		tags.add(tag);
	}

	public int tagCount()
	{
		return tags.size();
	}

	public NBTBase tagAt(int index)
	{
		return tags.get(index);
	}
}
