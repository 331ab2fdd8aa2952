// Stand-in for Minecraft's Potion (host).
package net.minecraft.potion;

public class Potion
{
	public static final Potion poison = new Potion(19);

	public final int id;

	protected Potion(int id)
	{
		this.id = id;
	}
}
