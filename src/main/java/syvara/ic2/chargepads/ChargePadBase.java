/*
 * Implements the shared tile entity behind every charge pad. It keeps an energy buffer that fills
 * from the IC2 energy net on the bottom face only, or by draining or consuming the item in slot 0.
 * Each server tick, updateEntity runs these steps in order: it fixes a mismatched tile, joins the
 * energy net, rescans the upgrade slots, refills the buffer, pays the active-mode drain and calls
 * the subclass's chargeEntities. Upgrade and storage fields are pushed to clients through
 * NetworkFieldSync by way of sendFieldUpdate. Subclasses supply the range, the entity charging and
 * the particle parameters.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.Direction;
import ic2.api.ElectricItem;
import ic2.api.IDebuggable;
import ic2.api.IElectricItem;
import ic2.api.IWrenchable;
import ic2.api.Items;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.network.INetworkDataProvider;
import ic2.api.network.INetworkUpdateListener;
import ic2.api.network.NetworkHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

// TODO: ISpecialInventory support
public abstract class ChargePadBase extends TileEntity implements
		IDebuggable, IWrenchable, IEnergySink, INetworkDataProvider,
		INetworkUpdateListener, IInventory
{
	/**
	 * Pad variant; the constructor, readFromNBT and updateUpgrades read its tier, slot count, base
	 * storage, base rate and tile entity id from here.
	 */
	private ChargePadType type;

	/**
	 * Slot 0 is the energy source; on tiers above 1, slots 1 and 2 each hold one special upgrade,
	 * and every later slot holds stacked rate and storage upgrades.
	 */
	private ItemStack[] inventory;

	private int slotCount;

	protected int tier;

	/**
	 * Buffered energy; setStorage and both refill paths keep it at or below getMaxStorage().
	 */
	@SyncedField(value = NetworkField.STORAGE)
	public int storage;

	/**
	 * Counts summed from stack sizes by updateUpgrades; efficiency and overclock are capped at 16
	 * and transformer at 4, while storage is not capped.
	 */
	@SyncedField(value = NetworkField.UPGRADE_EFFICIENCY)
	public int efficiencyUpgrades;
	@SyncedField(value = NetworkField.UPGRADE_OVERCLOCK)
	public int overclockUpgrades;
	@SyncedField(value = NetworkField.UPGRADE_STORAGE)
	public int storageUpgrades;
	@SyncedField(value = NetworkField.UPGRADE_TRANSFORMER)
	public int transformerUpgrades;

	/**
	 * Set from whatever single item sits in slot 2, so at most one of these three can be true at a
	 * time.
	 */
	@SyncedField(value = NetworkField.UPGRADE_DAMAGE)
	public boolean damageUpgrade;
	@SyncedField(value = NetworkField.UPGRADE_DRAIN)
	public boolean drainUpgrade;
	@SyncedField(value = NetworkField.UPGRADE_ARMOURPRI)
	public boolean armourPriorityUpgrade;

	/**
	 * Set from slot 1, together with fieldExpansionUpgrades (0 to 3); these stay false and 0 on
	 * tier 1 pads.
	 */
	@SyncedField(value = NetworkField.UPGRADE_PROXIMITY)
	public boolean proximityUpgrade;
	@SyncedField(value = NetworkField.UPGRADE_WIDEBAND)
	public boolean wideBandUpgrade;
	@SyncedField(value = NetworkField.UPGRADE_FIELDEXP)
	public int fieldExpansionUpgrades;

	/**
	 * Also set on the client, where no load event is posted, so addToEnergyNet is not retried each
	 * tick.
	 */
	private boolean addedToEnergyNet;
	/**
	 * Set by readFromNBT when the saved id does not match this type, and handled at the start of
	 * the next updateEntity.
	 */
	private boolean mismatchedTile;
	private boolean networkInitRequested = false;
	/**
	 * updateEntity and getDebugText take the active state from block metadata rather than from
	 * this field.
	 */
	private boolean active = false;

	private NetworkFieldSync networkFields;

	public static final double energyRetention = 0.995;

	/**
	 * Upgrade item templates shared by all pads and matched with isItemEqual; the first
	 * constructor to run fills them.
	 */
	private static ItemStack efficiencyUpgradeItem = null, overclockerUpgradeItem = null, storageUpgradeItem = null, transformerUpgradeItem = null;
	private static ItemStack damageUpgradeItem = null, drainUpgradeItem = null,
			proximityUpgradeItem = null, wideBandUpgradeItem = null,
			armourPriorityUpgradeItem = null;
	private static ItemStack[] fieldUpgradeItems = null;

	protected ChargePadBase(ChargePadType type)
	{
		this.type = type;
		tier = type.getTier();
		slotCount = type.getSlotCount();
		inventory = new ItemStack[slotCount];

		storage = 0;
		efficiencyUpgrades = overclockUpgrades = storageUpgrades = transformerUpgrades = 0;
		damageUpgrade = drainUpgrade = proximityUpgrade = wideBandUpgrade = armourPriorityUpgrade = false;
		fieldExpansionUpgrades = 0;

		networkFields = new NetworkFieldSync(this, this);

		// overclockerUpgradeItem serves as the marker that all the templates have been built, so
		// later pads skip the item lookups.
		if (overclockerUpgradeItem == null) // should be the same for all classes
		{
			efficiencyUpgradeItem = new ItemStack(ModBlocks.efficiencyUpgrade);
			overclockerUpgradeItem = Items.getItem("overclockerUpgrade");
			storageUpgradeItem = Items.getItem("energyStorageUpgrade");
			transformerUpgradeItem = Items.getItem("transformerUpgrade");
			damageUpgradeItem = UpgradeItem.DAMAGE.getStack(1);
			drainUpgradeItem = UpgradeItem.DRAIN.getStack(1);
			proximityUpgradeItem = UpgradeItem.PROXIMITY.getStack(1);
			wideBandUpgradeItem = UpgradeItem.WIDE_BAND.getStack(1);
			armourPriorityUpgradeItem = UpgradeItem.ARMOUR_PRIORITY.getStack(1);
			fieldUpgradeItems = new ItemStack[] {
					UpgradeItem.FIELD_I.getStack(1), UpgradeItem.FIELD_II.getStack(1),
					UpgradeItem.FIELD_III.getStack(1) };
		}
	}

	public ChargePadType getType()
	{
		return type;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public int getStorage()
	{
		return storage;
	}

	/**
	 * Clamps only from above, always sends a storage sync and returns the previous value.
	 */
	public int setStorage(int energy)
	{
		int oldStorage = storage;
		storage = Math.min(energy, getMaxStorage());
		sendFieldUpdate(NetworkField.STORAGE);
		return oldStorage;
	}

	/**
	 * For example, a tier 2 pad with 3 storage upgrades adds 10000 * 2 * 3 = 60000 to the base
	 * storage.
	 */
	public int getMaxStorage()
	{
		return type.getBaseStorage() + (10000 * tier * storageUpgrades);
	}

	public int getTier()
	{
		return tier;
	}

	/**
	 * Each transformer multiplies the rate by 4, so 2 upgrades give 16x and the cap of 4 gives
	 * 256x the base rate.
	 */
	public int getMaxInputRate()
	{
		return type.getBaseRate() * (int) Math.pow(4.0, transformerUpgrades);
	}

	/**
	 * Each overclocker compounds by 5 percent and the result is truncated; 16 upgrades give about
	 * 2.18x the base rate.
	 */
	public int getOverclockedRate()
	{
		return (int) (type.getBaseRate() * Math.pow(1.05, overclockUpgrades));
	}

	@Override
	public void writeToNBT(NBTTagCompound compound)
	{
		super.writeToNBT(compound);
		compound.setInteger("storage", storage);

		NBTTagList list = new NBTTagList();

		// Writes only the occupied slots, each tagged with its index as a byte so readFromNBT can
		// put it back in place.
		for (int i = 0; i < inventory.length; ++i)
		{
			if (inventory[i] != null)
			{
				NBTTagCompound slot = new NBTTagCompound();
				slot.setByte("Slot", (byte) i);
				inventory[i].writeToNBT(slot);
				list.appendTag(slot);
			}
		}
		compound.setTag("Items", list);
	}

	@Override
	public void readFromNBT(NBTTagCompound compound)
	{
		// Checked against the raw compound before super.readFromNBT, so a save written for another
		// pad type is detected.
		if (!compound.getString("id").equals(type.getTileEntityId()))
		{
			// replaced on the next update tick
			mismatchedTile = true;
		}

		super.readFromNBT(compound);
		storage = compound.getInteger("storage");

		NBTTagList list = compound.getTagList("Items");
		// Starts from a fresh, empty array, so slots with no saved entry come back as null.
		inventory = new ItemStack[slotCount];

		for (int i = 0; i < list.tagCount(); ++i)
		{
			NBTTagCompound slot = (NBTTagCompound) list.tagAt(i);
			// Masking with 255 reads the byte as unsigned (0 to 255), so only the upper bound
			// check can reject an entry.
			int j = slot.getByte("Slot") & 255;

			if (j >= 0 && j < inventory.length)
				inventory[j] = ItemStack.loadItemStackFromNBT(slot);
			else
				Log.warning(
						"Invalid NBT entry (@ x:%d y:%d z:%d): slot#%d (discarded)",
						xCoord, yCoord, zCoord,
						j);
		}
	}

	// Tile Entity

	@Override
	public void updateEntity()
	{
		boolean dirtyInv = false;

		if (mismatchedTile)
			replaceMismatchedTile();

		if (!addedToEnergyNet)
			addToEnergyNet();

		int tmpStorage = storage;

		// energy demand is only checked when the upgrades did not change
		boolean needsEnergy = false;

		// Short-circuit: on a tick where the upgrades changed, demandsEnergy is not called and
		// needsEnergy stays false, so no refill happens that tick. Whenever the buffer is not
		// full, dirtyInv is set and onInventoryChanged runs.
		if (updateUpgrades() || (needsEnergy = demandsEnergy() > 0)) // TODO: don't accept
																	// energy if in active
																	// mode
			dirtyInv = true;

		if (needsEnergy && inventory[0] != null)
		{
			// attempt to recharge
			if (Item.itemsList[inventory[0].itemID] instanceof IElectricItem) // if it's an e-tool like the chainsaw or mining laser
			{
				if (((IElectricItem) Item.itemsList[inventory[0].itemID]).canProvideEnergy()) // discharge is possible
				{
					// Pulls at most the free headroom from the electric item, using tier plus
					// transformer upgrades as the tier passed to ElectricItem.discharge.
					int charged = ElectricItem.discharge(
							inventory[0], getMaxStorage() - storage,
							tier + transformerUpgrades, false, false);

					if (charged > 0)
					{
						storage += charged;
						dirtyInv = true;
					}
				}
			}
			else
			// if it's not an e-tool yet you can place it, it's a recognized
			// energy tank
			{
				// Only redstone (500) and the suBattery item (1000) are recognised; any other item
				// adds nothing and is left in the slot.
				int storageIncrease = 0;
				int itemID = inventory[0].itemID;

				// TODO: make apiChargeItems hashmap<int,int> to support
				// discharge as well or add to existing api somehow

				if (itemID == Item.redstone.itemID)
				{
					storageIncrease = 500;
				}
				else
				if (itemID == Items.getItem("suBattery").itemID)
				{
					storageIncrease = 1000;
				}

				// An item is consumed only when its whole value fits. With max 10000 and storage
				// 9600, redstone's 500 exceeds the 400 headroom, so nothing is taken.
				if ((storageIncrease > 0) && (storageIncrease <= getMaxStorage() - storage))
				{
					inventory[0].stackSize--;
					if (inventory[0].stackSize <= 0)
						inventory[0] = null;

					storage += storageIncrease;
					dirtyInv = true;
				}
			}
		}

		// Drain and charging happen only while the block here is a ChargePadBlock whose metadata
		// marks it active.
		if (Block.blocksList[worldObj.getBlockId(xCoord, yCoord, zCoord)] instanceof ChargePadBlock)
		{
			if (ChargePadType.isActive(worldObj.getBlockMetadata(xCoord,
					yCoord, zCoord)))
			{
				// Drain per tick is tier plus 2 per field expansion plus any overclockers beyond
				// the efficiency count. For tier 2, field 1, overclock 5 and efficiency 3, that is
				// 2 + 2 + 2 = 6.
				int drain = tier + (fieldExpansionUpgrades * 2)
						+ Math.max(0, overclockUpgrades - efficiencyUpgrades);

				storage = Math.max(0, storage - drain);

				// TODO something less weird instead of magic '32'
				if (storage >= 32)
				{
					chargeEntities();
				}
			}
		}

		// Compares with the value captured at the start of the tick, so a net change from this
		// tick's refill or drain sends one storage sync.
		if (tmpStorage != storage)
			sendFieldUpdate(NetworkField.STORAGE);

		if (dirtyInv)
			onInventoryChanged();
	}

	protected abstract void chargeEntities();

	protected List getEntitiesInRange(Class entityType)
	{
		// expand grows the pad's collision box on both sides of each axis: by the field level
		// horizontally and by getRange() vertically.
		AxisAlignedBB aabb = ModBlocks.chargePad.getCollisionBoundingBoxFromPool(worldObj,
				xCoord, yCoord, zCoord).expand(
				fieldExpansionUpgrades, getRange(), fieldExpansionUpgrades);

		return worldObj.getEntitiesWithinAABB(entityType, aabb);
	}

	// INetworkDataProvider

	@Override
	public List getNetworkedFields()
	{
		return networkFields.getFields();
	}

	// INetworkUpdateListener

	@Override
	public void onNetworkUpdate(String field)
	{
	}

	// IEnergySink

	@Override
	public boolean acceptsEnergyFrom(TileEntity emitter, Direction from)
	{
		// Energy is accepted only from the face below the pad.
		return from == Direction.YN;
	}

	@Override
	public boolean isAddedToEnergyNet()
	{
		return addedToEnergyNet;
	}

	@Override
	public int demandsEnergy()
	{
		return getMaxStorage() - storage;
	}
	

	@Override
	public int getMaxSafeInput()
	{
		return getMaxInputRate();
	}

	/**
	 * Refreshes the upgrades first so the input limit and capacity match the current stacks.
	 * Energy from any other side is returned in full. An oversized packet triggers an explosion
	 * and is reported as fully used. Otherwise the buffer fills up to capacity and the rest is
	 * returned: with max 10000, storage 9800 and 512 offered, it stores 200 and returns 312.
	 */
	@Override
	public int injectEnergy(Direction from, int amount)
	{
		updateUpgrades();

		if (from != Direction.YN)
			return amount;

		if (amount > getMaxInputRate())
		{
			explode(worldObj, xCoord, yCoord, zCoord);
			return 0;
		}

		int headRoom = getMaxStorage() - storage;
		if (headRoom >= amount)
		{
			storage += amount;
			return 0;
		}

		storage += headRoom;
		return amount - headRoom;
	}

	// IInventory

	@Override
	public int getSizeInventory()
	{
		return slotCount;
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return inventory[slot];
	}

	@Override
	public ItemStack decrStackSize(int slot, int count)
	{
		if (inventory[slot] == null)
			return null;

		// Splits off no more than the slot holds and clears the slot once it is empty.
		ItemStack out = inventory[slot].splitStack(Math.min(inventory[slot].stackSize, count));
		if (inventory[slot].stackSize <= 0)
			inventory[slot] = null;

		onInventoryChanged();
		return out;
	}

	/**
	 * Removes the stack from the slot and hands it to the caller.
	 */
	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		if (inventory[slot] != null)
		{
			ItemStack stack = inventory[slot];
			inventory[slot] = null;
			return stack;
		}
		return null;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		inventory[slot] = stack;

		// Shrinks the given stack in place to the 16-item limit.
		if (stack != null && stack.stackSize > getInventoryStackLimit())
			stack.stackSize = getInventoryStackLimit();

		onInventoryChanged();
	}

	// Removes all stacks from the inventory into the given list
	public int collectStacks(ArrayList itemStacks)
	{
		int amount = 0;

		for (int i = 0; i < getSizeInventory(); i++)
		{
			ItemStack currentItemStack = getStackInSlotOnClosing(i);

			if (currentItemStack != null)
			{
				itemStacks.add(currentItemStack);
				amount++;
			}
		}

		return amount;
	}

	@Override
	public String getInvName()
	{
		return type.name();
	}

	@Override
	public int getInventoryStackLimit()
	{
		// Matches the cap of 16 that updateUpgrades applies to efficiency and overclock totals.
		return 16;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		// With no world it allows access; otherwise this must still be the tile at its position
		// and the player within 8 blocks (64 is 8 squared).
		if (worldObj == null)
			return true;
		if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
			return false;
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D,
				zCoord + 0.5D) <= 64.0D;
	}

	@Override
	public void openChest()
	{
	}

	@Override
	public void closeChest()
	{
	}

	// Upgrade handling

	public boolean updateUpgrades()
	{
		ItemStack is;
		int upgradeSlotIndex = 1;
		boolean dirtyInv = false;

		if (getTier() > 1)
		{
			boolean proximity = false, wideband = false;
			int fExp = 0;

			is = inventory[upgradeSlotIndex++];
			if (is != null)
			{
				proximity = is.isItemEqual(proximityUpgradeItem);
				wideband = is.isItemEqual(wideBandUpgradeItem);

				// The field level is the template's index plus one, so FIELD_I to FIELD_III map to
				// 1 to 3.
				for (int i = 0; i < fieldUpgradeItems.length; ++i)
					if (is.isItemEqual(fieldUpgradeItems[i]))
					{
						fExp = 1 + i;
						break;
					}
			}

			if (proximityUpgrade != proximity)
			{
				proximityUpgrade = proximity;
				sendFieldUpdate(NetworkField.UPGRADE_PROXIMITY);
				dirtyInv = true;
			}

			if (wideBandUpgrade != wideband)
			{
				wideBandUpgrade = wideband;
				sendFieldUpdate(NetworkField.UPGRADE_WIDEBAND);
				dirtyInv = true;
			}

			if (fieldExpansionUpgrades != fExp)
			{
				fieldExpansionUpgrades = fExp;
				sendFieldUpdate(NetworkField.UPGRADE_FIELDEXP);
				dirtyInv = true;
			}

			boolean drain = false, damage = false, armourPriority = false;
			// TODO: for damage upgrade, drain while not in Charge-Pad block

			is = inventory[upgradeSlotIndex++];
			if (is != null)
			{
				drain = is.isItemEqual(drainUpgradeItem);
				damage = is.isItemEqual(damageUpgradeItem);
				armourPriority = is.isItemEqual(armourPriorityUpgradeItem);
			}

			if (drainUpgrade != drain)
			{
				drainUpgrade = drain;
				sendFieldUpdate(NetworkField.UPGRADE_DRAIN);
				dirtyInv = true;
			}

			if (damageUpgrade != damage)
			{
				damageUpgrade = damage;
				sendFieldUpdate(NetworkField.UPGRADE_DAMAGE);
				dirtyInv = true;
			}

			if (armourPriorityUpgrade != armourPriority)
			{
				armourPriorityUpgrade = armourPriority;
				sendFieldUpdate(NetworkField.UPGRADE_ARMOURPRI);
				dirtyInv = true;
			}
		}

		// This local storage shadows the field, which is why the energy field is written as
		// this.storage below.
		int efficiency = 0, overclock = 0, transformer = 0, storage = 0;

		for (int i = upgradeSlotIndex; i < type.getSlotCount(); ++i)
		{
			is = inventory[i];
			if (is != null)
			{
				// The else-if chain counts a stack toward the first matching upgrade type only.
				if (is.isItemEqual(efficiencyUpgradeItem))
					efficiency += is.stackSize;
				else
					if (is.isItemEqual(overclockerUpgradeItem))
						overclock += is.stackSize;
					else
						if (is.isItemEqual(transformerUpgradeItem))
							transformer += is.stackSize;
						else
							if (is.isItemEqual(storageUpgradeItem))
								storage += is.stackSize;
			}
		}

		efficiency = Math.min(efficiency, 16);

		if (efficiencyUpgrades != efficiency)
		{
			efficiencyUpgrades = efficiency;
			sendFieldUpdate(NetworkField.UPGRADE_EFFICIENCY);
			dirtyInv = true;
		}

		overclock = Math.min(overclock, 16);

		if (overclockUpgrades != overclock)
		{
			overclockUpgrades = overclock;
			sendFieldUpdate(NetworkField.UPGRADE_OVERCLOCK);
			dirtyInv = true;
		}

		transformer = Math.min(transformer, 4);

		if (transformerUpgrades != transformer)
		{
			transformerUpgrades = transformer;
			sendFieldUpdate(NetworkField.UPGRADE_TRANSFORMER);
			dirtyInv = true;
		}

		if (storageUpgrades != storage)
		{
			storageUpgrades = storage;
			sendFieldUpdate(NetworkField.UPGRADE_STORAGE);

			// When storage upgrades are removed, buffered energy above the new capacity is cut
			// down to it.
			if (this.storage > getMaxStorage())
				setStorage(getMaxStorage());

			dirtyInv = true;
		}

		return dirtyInv;
	}

	// IWrenchable

	@Override
	public boolean wrenchCanSetFacing(EntityPlayer entityPlayer, int side)
	{
		return false; // TODO: make configurable
	}

	@Override
	public short getFacing()
	{
		return (short) ForgeDirection.UP.ordinal(); // TODO: make configurable
	}

	@Override
	public void setFacing(short facing)
	{
	}

	/**
	 * With a drain or damage upgrade installed, the pad can be wrenched only when the player's
	 * 5-block line of sight from eye height hits a block on its bottom face.
	 */
	@Override
	public boolean wrenchCanRemove(EntityPlayer entityPlayer)
	{
		if (!drainUpgrade && !damageUpgrade)
			return true;
		else
		{
			Vec3 look = entityPlayer.getLook(1.0F);
			Vec3 eyes = Vec3.createVectorHelper(entityPlayer.posX,
					(entityPlayer.posY + 1.62D) - entityPlayer.yOffset,
					entityPlayer.posZ);
			Vec3 end = eyes.addVector(look.xCoord * 5.0D, look.yCoord * 5.0D,
					look.zCoord * 5.0D);
			MovingObjectPosition hit = worldObj.rayTraceBlocks(
					eyes, end);

			return (ForgeDirection.getOrientation(hit.sideHit))
					.equals(ForgeDirection.DOWN);
		}
	}

	@Override
	public float getWrenchDropRate()
	{
		return 1.0F;
	}

	@Override
	public ItemStack getWrenchDrop(EntityPlayer player)
	{
		// The dropped block item uses the type's ordinal as its damage value.
		return new ItemStack(ModBlocks.chargePad, 1, type.ordinal());
	}

	// Utils

	private void replaceMismatchedTile()
	{
		Log.info("Mismatched TileEntity attached to %s at [%d,%d,%d]; replaced it.", type.getTileEntityId(), xCoord, yCoord, zCoord);
		worldObj.setBlockAndMetadata(xCoord, yCoord, zCoord, ModBlocks.chargePad.blockID, type.ordinal());
		mismatchedTile = false;
	}

	/**
	 * Only the server posts the load event, but both sides set the flag.
	 */
	private void addToEnergyNet()
	{
		if (!addedToEnergyNet && worldObj != null)
		{
			if (!worldObj.isRemote)
				MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));

			addedToEnergyNet = true;
		}
	}

	// Network

	@Override
	public void validate()
	{
		super.validate();

		if (!networkInitRequested && worldObj != null && !isInvalid())
		{
			requestInitialData();
		}
	}

	@Override
	public void invalidate()
	{
		// Posts the unload event only if this tile joined the energy net; any pending data request
		// is dropped before super.invalidate.
		if (worldObj != null)
		{
			if (addedToEnergyNet)
			{
				MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
			}
		}

		if (networkInitRequested)
		{
			cancelInitialData();
		}

		super.invalidate();
	}

	/**
	 * Only the client sends the request, but the flag is set on both sides so validate does not
	 * ask again.
	 */
	public void requestInitialData()
	{
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
			NetworkHelper.requestInitialData(this);
		networkInitRequested = true;
	}

	public void cancelInitialData()
	{
		networkInitRequested = false;
	}

	@Override
	public void onChunkUnload()
	{
		if (networkInitRequested)
		{
			cancelInitialData();
		}

		super.onChunkUnload();
	}

	// Charging

	protected boolean chargeItem(ItemStack is)
	{
		if (is != null && is.getItem() instanceof IElectricItem)
		{
			if (((IElectricItem) is.getItem()).getTier() > getTier()) // circuit mismatch
			{
				return false;
			}
			int rate;
			if ((ModBlocks.drainEnabled) && (drainUpgrade))
			{
				rate = ElectricItem.discharge(is, Integer.MAX_VALUE, getTier(), true, true);
			}
			else
			{
				rate = ElectricItem.charge(is, Integer.MAX_VALUE, getTier(), true, true);
			}
			
			return rate > 0;
		}
		
		return false;
	}
	
	/**
	 * Cached reflective handle to ic2.core.IC2.explodeMachineAt; while it stays null, the lookup
	 * is tried again on each explosion.
	 */
	private static Method explodeMethod = null;

	private void explode(World world, int x, int y, int z)
	{
		if (explodeMethod == null)
		{
			try
			{
				Class clazz = Class.forName("ic2.core.IC2");
				explodeMethod = clazz.getMethod("explodeMachineAt", World.class, Integer.TYPE, Integer.TYPE, Integer.TYPE);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		if (explodeMethod != null)
		{
			try
			{
				explodeMethod.invoke(null, world, x, y, z);
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Used when the IC2 method cannot be found or invoked; explosion power is 1 plus the type
		// ordinal.
		world.createExplosion(null, x, y, z, 1 + type.ordinal(), true);
	}

	/**
	 * Removes a random amount from each stack, from none up to all of it; for example, a stack of
	 * 4 loses 0 to 4 items, and emptied slots are cleared.
	 */
	public void updateStacks()
	{
		Random random = worldObj.rand;

		for (int i = 0; i < getSizeInventory(); i++)
		{
			ItemStack currentItemStack = getStackInSlot(i);

			if (currentItemStack != null)
			{
				currentItemStack.stackSize -= random
						.nextInt(currentItemStack.stackSize + 1);

				if (currentItemStack.stackSize <= 0)
					setInventorySlotContents(i, null);
			}
		}
	}

	/**
	 * Each living entity takes 1 damage. If it is not already poisoned, it gets poison for
	 * duration * 20 ticks at amplifier duration * 4.
	 */
	public void affectPlayers(int radius, int duration, List affectedEntities)
	{
		for (Object affectedEntity : affectedEntities)
		{
			if (affectedEntity instanceof EntityLiving)
			{
				EntityLiving livingEntity = (EntityLiving) affectedEntity;
				// TODO add protection upgrade check
				livingEntity.attackEntityFrom(ChargePadDamage.source, 1);

				if (!livingEntity.isPotionActive(Potion.poison))
				{
					livingEntity.addPotionEffect(new PotionEffect(
							Potion.poison.id, duration * 20, duration * 4));
				}
			}
		}
	}

	/**
	 * Skips drawing below 4 stored energy. Particles cover a square that starts
	 * fieldExpansionUpgrades blocks back on x and z and spans 2 * field + 0.9 blocks. The loop
	 * runs 1 + 2 * field columns, and the last three particles of each column get their third
	 * velocity component scaled by 0.55.
	 */
	@SideOnly(Side.CLIENT)
	public void spawnParticles(World world, int x, int y, int z, Random rand)
	{
		if (getStorage() < 4)
			return;

		float spread = fieldExpansionUpgrades * 2 + 0.9f;
		int relativeX = x - (fieldExpansionUpgrades);
		int relativeZ = z - (fieldExpansionUpgrades);

		EffectRenderer effectRenderer = FMLClientHandler.instance().getClient().effectRenderer;

		boolean isHV = type == ChargePadType.HV;
		
		// create 'columns' of particles
		for (int column = 1 + fieldExpansionUpgrades*2; column > 0; --column)
		{
			// TODO: same as EntityFX except low-intensity
			for (int j = getParticleCount(rand); j > 0; --j)
			{
				double particleX = relativeX + 0.05f + rand.nextFloat()
						* spread;
				double particleY = y + 0.2f + rand.nextFloat() * 0.2f;
				double particleZ = relativeZ + 0.05f + rand.nextFloat()
						* spread;

				double[] particleSpeed = getParticleVelocity(rand);

				if (j < 4)
					particleSpeed[2] *= 0.55;

				float[] particleColor = getParticleColor(rand);

				// TODO: 'metallic' HV Particle FX being smaller and sparkling / HV discharge event

				effectRenderer.addEffect(new ChargeParticle(world,
						particleX, particleY, particleZ,
						getParticleLife(),
						particleSpeed,
						particleColor, isHV));

			}
		}
	}

	@SideOnly(Side.CLIENT)
	protected abstract int getParticleCount(Random rand);

	@SideOnly(Side.CLIENT)
	protected abstract int getParticleLife();

	@SideOnly(Side.CLIENT)
	protected abstract double[] getParticleVelocity(Random rand);

	@SideOnly(Side.CLIENT)
	protected abstract float[] getParticleColor(Random rand);

	protected abstract double getRange();

	// Debugging

	private final boolean debugEnabled = false;

	@Override
	public boolean isDebuggable()
	{
		return true;
	}

	@Override
	public String getDebugText()
	{
		// Reads active state from block metadata, so it needs a world.
		return String
				.format("ChargePad: Active=%s Energy=%d DrDm:EOTS=%b,%b:%d,%d,%d,%d",
						ChargePadType.isActive(worldObj.getBlockMetadata(xCoord, yCoord, zCoord)),
						getStorage(),
						drainUpgrade, damageUpgrade, efficiencyUpgrades, overclockUpgrades,
						transformerUpgrades, storageUpgrades); // TODO: body
																// heat
																// upgrade?
	}

	@Override
	public boolean canUpdate()
	{
		// updateEntity runs only on the server, so all energy and upgrade logic there is
		// server-side.
		return (!FMLCommonHandler.instance().getEffectiveSide().isClient());
	}

	/**
	 * Converts the enum into the synced field name that NetworkHelper expects.
	 */
	public void sendFieldUpdate(NetworkField networkField)
	{
		NetworkHelper.updateTileEntityField(this,
				networkFields.getFieldName(networkField));
	}
}
