// Stand-in for Minecraft's Entity (host).
package net.minecraft.entity;

import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Entity
{
	public World worldObj;
	public double posX, posY, posZ;
	public float rotationYaw, rotationPitch, yOffset;

	public Entity(World world)
	{
		worldObj = world;
	}

	public double getDistanceSq(double x, double y, double z)
	{
		return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
	}

	/**
	 * partialTicks is ignored; Minecraft interpolates previous rotation when it is below 1.
	 */
	public Vec3 getLook(float partialTicks)
	{
		double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch);
		return Vec3.createVectorHelper(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
