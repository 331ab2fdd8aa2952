// Stand-in for Forge's config Property (host).
package net.minecraftforge.common;

public class Property
{
	public String value;

	public Property(String value)
	{
		this.value = value;
	}

	public boolean getBoolean(boolean defaultValue)
	{
		return value.equals("true") || (!value.equals("false") && defaultValue);
	}
}
