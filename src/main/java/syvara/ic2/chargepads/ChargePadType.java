/*
 * Fixes each pad type's tier, slot count, base storage, base rate and tile class, and turns block
 * metadata into a type. Ordinals serve as both metadata and item damage, so the order of the
 * constants is part of saved worlds.
 */
package syvara.ic2.chargepads;

public enum ChargePadType
{
	LV(1, 5, 10000, 32, ChargePad.LV.class),
	MV(2, 7, 40000, 128, ChargePad.MV.class),
	HV(3, 7, 100000, 512, ChargePad.HV.class);

	private final int tier, slotCount, baseStorage, baseRate;
	private final Class<? extends ChargePadBase> tileClass;

	private ChargePadType(int tier, int slotCount, int baseStorage, int baseRate, Class<? extends ChargePadBase> tileClass)
	{
		this.tier = tier;
		this.slotCount = slotCount;
		this.baseStorage = baseStorage;
		this.baseRate = baseRate;
		this.tileClass = tileClass;
	}

	public int getTier()
	{
		return tier;
	}

	public int getSlotCount()
	{
		return slotCount;
	}

	public int getBaseStorage()
	{
		return baseStorage;
	}

	public int getBaseRate()
	{
		return baseRate;
	}

	public String getTileEntityId()
	{
		// Gives ChargePadLV, ChargePadMV and ChargePadHV, the ids ModBlocks registers.
		return "ChargePad" + name();
	}

	public Class<? extends ChargePadBase> getTileClass()
	{
		return tileClass;
	}

	// Block metadata is the type's ordinal, plus 8 while the pad is switched on.
	public static ChargePadType fromMetadata(int metadata)
	{
		// For example 10 & 7 = 2 gives HV; low bits of 3 to 7 index past the three constants and
		// throw ArrayIndexOutOfBoundsException.
		return values()[metadata & 7];
	}

	public static boolean isActive(int metadata)
	{
		return (metadata & 8) != 0;
	}
}
