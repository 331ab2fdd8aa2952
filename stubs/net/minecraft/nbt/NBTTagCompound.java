// Stand-in for Minecraft's NBTTagCompound (host).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, Object> tags = new HashMap<>();

	@SuppressWarnings("unchecked")
	private <T> T get(String key, T empty)
	{
		return tags.containsKey(key) ? (T) tags.get(key) : empty;
	}

	public void setByte(String key, byte value)
	{
		tags.put(key, value);
	}

	public byte getByte(String key)
	{
		return get(key, (byte) 0);
	}

	public void setInteger(String key, int value)
	{
		tags.put(key, value);
	}

	public int getInteger(String key)
	{
		return get(key, 0);
	}

	public void setString(String key, String value)
	{
		tags.put(key, value);
	}

	public String getString(String key)
	{
		return get(key, "");
	}

	public void setTag(String key, NBTBase tag)
	{
		// Stores the tag unchanged; Minecraft also renames the tag to the key.
		tags.put(key, tag);
	}

	public NBTTagCompound getCompoundTag(String key)
	{
		return get(key, new NBTTagCompound());
	}

	public NBTTagList getTagList(String key)
	{
		return get(key, new NBTTagList());
	}
}
