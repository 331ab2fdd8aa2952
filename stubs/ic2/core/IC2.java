// Replacement for IC2's core class: only the machine explosion, the world's explosion at the
// machine.
package ic2.core;

import net.minecraft.world.World;

public class IC2
{
	public static void explodeMachineAt(World world, int x, int y, int z)
	{
		world.createExplosion(null, x, y, z, 2.5F, true);
	}
}
