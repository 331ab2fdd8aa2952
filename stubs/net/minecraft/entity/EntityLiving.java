// Stand-in for Minecraft's EntityLiving (host).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLiving extends Entity
{
	public int health = 20;
	public final Map<Integer, PotionEffect> activePotionsMap = new HashMap<>();

	public EntityLiving(World world)
	{
		super(world);
	}

	/**
	 * This always subtracts and returns true; Minecraft skips damage during hurt-resistance ticks.
	 */
	public boolean attackEntityFrom(DamageSource source, int amount)
	{
		health -= amount;
		return true;
	}

	public boolean isPotionActive(Potion potion)
	{
		return activePotionsMap.containsKey(potion.id);
	}

	public void addPotionEffect(PotionEffect effect)
	{
		activePotionsMap.put(effect.potionID, effect);
	}
}
