// Replacement for IC2's core: the machine explosion only.
package ic2.core;

import net.minecraft.world.World;

public class IC2
{
	public static void explodeMachineAt(World world, int x, int y, int z)
	{
		world.createExplosion(null, x, y, z, 2.5F, true);
	}
}
