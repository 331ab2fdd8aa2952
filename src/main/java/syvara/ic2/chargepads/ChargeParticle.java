/*
 * A client-only particle that takes its lifetime, velocity and colour from the arrays that
 * ChargePad's particle methods produce.
 */
package syvara.ic2.chargepads;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ChargeParticle extends EntityFX
{
	public ChargeParticle(World world, double x, double y, double z, int life, double[] speed, float[] color, boolean isHV)
	{
		// speed and color must each hold at least three entries, read as x, y, z and as red,
		// green, blue.
		super(world, x, y, z, speed[0], speed[1], speed[2]);
		particleMaxAge = life;
		particleRed = color[0];
		particleGreen = color[1];
		particleBlue = color[2];

		// HV particles are smaller.
		if (isHV)
			particleScale *= 0.5F;
	}
}
