/*
 * Moves energy between a pad's storage and the items of players standing in its field, or hurts
 * living things instead, as the upgrade flags decide, and gives the client particle settings that
 * scale with tier. The nested LV, MV and HV classes only fix the type, so that reflection and tile
 * registration each get a class of their own. An empty field ends the tick before any upgrade is
 * read.
 */
package syvara.ic2.chargepads;

import ic2.api.ElectricItem;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

public class ChargePad extends ChargePadBase
{
	// One class per type, so that each tile id maps to its own class.
	public static class LV extends ChargePad
	{
		public LV()
		{
			super(ChargePadType.LV);
		}
	}

	public static class MV extends ChargePad
	{
		public MV()
		{
			super(ChargePadType.MV);
		}
	}

	public static class HV extends ChargePad
	{
		public HV()
		{
			super(ChargePadType.HV);
		}
	}

	/**
	 * Kept protected; the nested classes supply the public no-argument constructors that
	 * ChargePadBlock.createTileEntity reaches through newInstance.
	 */
	protected ChargePad(ChargePadType type)
	{
		super(type);
	}

	@Override
	protected void chargeEntities()
	{
		List players = getEntitiesInRange(EntityPlayer.class);

		// With a proximity upgrade, the pad switches itself off once nobody is left in its field.
		if (players.isEmpty())
		{
			// & ~8 clears only the on bit and keeps the type in the low bits; without a proximity
			// upgrade, an empty field leaves the switch as it is.
			if (proximityUpgrade)
				worldObj.setBlockMetadataWithNotify(xCoord, yCoord, zCoord,
						worldObj.getBlockMetadata(xCoord, yCoord, zCoord) & ~8);
			return;
		}

		// A damage upgrade hits every living entity in range, not only players, and skips charging
		// and draining for the tick.
		if (damageUpgrade)
		{
			affectPlayers(fieldExpansionUpgrades, tier, getEntitiesInRange(EntityLiving.class));
			return;
		}

		// The config flag overrides the upgrade: with drainEnabled false, a pad with a drain
		// upgrade charges as usual.
		boolean drain = ModBlocks.drainEnabled && drainUpgrade;

		for (Object player : players)
		{
			InventoryPlayer inventory = ((EntityPlayer) player).inventory;
			ItemStack[][] order = armourPriorityUpgrade
					? new ItemStack[][] { inventory.armorInventory, inventory.mainInventory }
					: new ItemStack[][] { inventory.mainInventory, inventory.armorInventory };

			// Without wide band, only the first item that can take part does so each tick.
			items:
			for (ItemStack[] stacks : order)
				for (ItemStack is : stacks)
					if (chargeItem(is))
					{
						// The request is capped by the overclocked rate and by what storage can
						// give or hold, so an MV pad holding 1000 asks for min(rate, 1000);
						// storage then moves by the amount returned, not by the amount asked.
						if (drain)
							storage += ElectricItem.discharge(is, Math.min(getOverclockedRate(), getMaxStorage() - storage), tier, false, false);
						else
							storage -= ElectricItem.charge(is, Math.min(getOverclockedRate(), storage), tier, false, false);

						// break items leaves both array loops for this player only, so the next
						// player in range is still served.
						if (!wideBandUpgrade)
							break items;
					}
		}
	}

	@Override
	protected double getRange()
	{
		return tier;
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected int getParticleCount(Random rand)
	{
		// nextInt(tier + 1) spans 0 to tier, so a tier-2 pad spawns 2 to 4 particles.
		return tier + rand.nextInt(tier + 1);
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected int getParticleLife()
	{
		return 10 + 5 * tier;
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected double[] getParticleVelocity(Random rand)
	{
		// Sideways drift is at most 0.01 × tier per axis, while upward speed is 0.02 × tier plus
		// up to 0.02, so tier 3 rises at 0.06 to 0.08.
		return new double[] { (rand.nextDouble() - 0.5D) * 0.02D * tier,
				0.02D * tier + rand.nextDouble() * 0.02D,
				(rand.nextDouble() - 0.5D) * 0.02D * tier };
	}

	// From yellow at LV to blue at HV.
	@SideOnly(Side.CLIENT)
	@Override
	protected float[] getParticleColor(Random rand)
	{
		float shade = rand.nextFloat() * 0.2F;
		// shade lies in [0, 0.2) and lifts all three channels alike; before shade, tier 1 gives
		// 0.75, 0.8, 0.25 and tier 3 gives 0.25, 0.8, 0.75.
		return new float[] { 1.0F - 0.25F * tier + shade, 0.8F + shade, 0.25F * tier + shade };
	}
}
