/*
 * Builds upgrade stacks whose damage is the constant's ordinal, so reordering the constants
 * changes the meaning of existing items.
 */
package syvara.ic2.chargepads;

import net.minecraft.item.ItemStack;

// The subtypes of ModBlocks.upgrade, by damage value.
public enum UpgradeItem
{
	DAMAGE, DRAIN, PROXIMITY, WIDE_BAND, ARMOUR_PRIORITY, FIELD_I, FIELD_II, FIELD_III;

	public ItemStack getStack(int amount)
	{
		return new ItemStack(ModBlocks.upgrade, amount, ordinal());
	}
}
