/*
 * Offers one shared damage source named chargePad; the private constructor allows no other
 * instance.
 */
package syvara.ic2.chargepads;

import net.minecraft.util.DamageSource;

// The damage that a pad with the damage upgrade deals.
public class ChargePadDamage extends DamageSource
{
	public static final DamageSource source = new ChargePadDamage();

	private ChargePadDamage()
	{
		super("chargePad");
	}
}
