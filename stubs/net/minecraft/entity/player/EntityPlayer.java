// Stand-in for Minecraft's EntityPlayer (host).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLiving
{
	public InventoryPlayer inventory = new InventoryPlayer();

	public EntityPlayer(World world)
	{
		super(world);
	}
}
