// Stand-in for Minecraft's EntityFX (host).
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity
{
	public int particleMaxAge;
	public float particleRed, particleGreen, particleBlue, particleScale = 1.0F;

	/**
	 * Position and motion arguments are ignored here, unlike Minecraft.
	 */
	public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		super(world);
	}
}
