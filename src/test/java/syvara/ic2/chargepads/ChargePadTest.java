/*
 * Exercises the mod through its public entry points. Each test places a pad at 0, 64, 0 with
 * metadata equal to the type's ordinal, so it starts switched off, then drives world ticks, block
 * callbacks or NBT round trips. The checks read metadata, the pad's getters, the player's items,
 * or the calls recorded by NetworkHelper and the event bus. The player stands at 0.5, 65, 0.5,
 * right on top of the pad. ModBlocks state is static, so the block is built once for the class and
 * drainEnabled is reset before every test.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.*;

import ic2.api.*;
import ic2.api.energy.event.*;
import ic2.api.network.NetworkHelper;
import ic2.core.item.ItemElectric;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;

import org.junit.*;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

public class ChargePadTest
{
	static
	{
		ModBlocks.init();
	}

	private final World world = new World();
	private final EntityPlayer player = new EntityPlayer(world);
	private final Block block = ModBlocks.chargePad;

	@Before
	public void setUp()
	{
		// startReadsTheConfigAndRegisters sets the static flag to false, so each test restores it
		// rather than depend on run order.
		ModBlocks.drainEnabled = true;
		player.posX = player.posZ = 0.5D;
		player.posY = 65.0D;
	}

	private ChargePadBase place(ChargePadType type, int storage)
	{
		// The bare ordinal leaves the pad off; storage is written directly, not fed through the
		// energy net.
		world.setBlockAndMetadata(0, 64, 0, block.blockID, type.ordinal());
		ChargePadBase pad = (ChargePadBase) world.getBlockTileEntity(0, 64, 0);
		pad.storage = storage;
		return pad;
	}

	private int meta()
	{
		return world.getBlockMetadata(0, 64, 0);
	}

	private static ItemStack battery(int tier)
	{
		// Each call makes a new electric item with id 25000 plus the tier, holding up to 100000
		// with a transfer limit of 1000 and able to give energy, so the drain checks can take from
		// it.
		return new ItemStack(new ItemElectric(25000 + tier, tier, 100000, 1000, true));
	}

	private static int charge(ItemStack battery)
	{
		// A simulated discharge of everything at tier 3, with the limit ignored, reads the stored
		// charge without changing it.
		return ElectricItem.discharge(battery, Integer.MAX_VALUE, 3, true, true);
	}

	private static ItemStack ic2(String name, int size)
	{
		return new ItemStack(Items.getItem(name).itemID, size, 0);
	}

	@Test
	public void startReadsTheConfigAndRegisters() throws Exception
	{
		File config = File.createTempFile("ChargePads", ".cfg");
		// The file exists before preInit, so the loaded value decides the flag instead of the
		// default true.
		Files.write(config.toPath(), "general.drainEnabled=false".getBytes());
		ChargePads mod = new ChargePads();
		mod.preInit(new FMLPreInitializationEvent(config));
		// Clearing the field first makes assertSame show that init built a new block and
		// registered it at id 3400.
		ModBlocks.chargePad = null;
		mod.init(null);
		assertFalse(ModBlocks.drainEnabled);
		assertSame(ModBlocks.chargePad, Block.blocksList[3400]);
	}

	@Test
	public void placedPadGetsItsTypesTile()
	{
		ChargePadBase pad = place(ChargePadType.MV, 0);
		assertEquals(ChargePad.MV.class, pad.getClass());
		// An MV pad reports tier 2, 7 slots, 40000 storage and an input rate of 128, the MV values
		// in ChargePadType.
		assertEquals("2 7 40000 128", pad.getTier() + " " + pad.getSizeInventory() + " " + pad.getMaxStorage() + " " + pad.getMaxInputRate());
	}

	@Test
	public void energyNetFeedsFromBelowUpToTheRate()
	{
		final List<Event> events = new ArrayList<>();
		MinecraftForge.EVENT_BUS.register(new Object()
		{
			@ForgeSubscribe
			public void on(Event event)
			{
				events.add(event);
			}
		});
		ChargePadBase pad = place(ChargePadType.LV, 9990);
		world.tick();
		assertSame(pad, ((EnergyTileLoadEvent) events.get(0)).energyTile);
		// Returning the whole 32 means energy from the top face is refused.
		assertEquals(32, pad.injectEnergy(Direction.YP, 32));
		// From below, only the 10 free units fit into 9990 of 10000, so 22 of the 32 come back.
		assertEquals(22, pad.injectEnergy(Direction.YN, 32));
		// 33 is one over LV's rate of 32; the test expects the block to be gone and an unload
		// event to be the second event.
		pad.injectEnergy(Direction.YN, 33);
		assertEquals(0, world.getBlockId(0, 64, 0));
		assertSame(pad, ((EnergyTileUnloadEvent) events.get(1)).energyTile);
	}

	@Test
	public void slotZeroRefillsWhenTheWholeValueFits()
	{
		ChargePadBase pad = place(ChargePadType.LV, 9600);
		// At 9600 of 10000, the test expects the redstone to leave storage unchanged.
		pad.setInventorySlotContents(0, new ItemStack(Item.redstone, 2, 0));
		world.tick();
		assertEquals(9600, pad.getStorage());
		pad.setInventorySlotContents(0, ic2("suBattery", 1));
		pad.storage = 0;
		world.tick();
		ItemStack battery = battery(1);
		ElectricItem.charge(battery, 300, 1, true, false);
		pad.setInventorySlotContents(0, battery);
		world.tick();
		// The battery charged to 300 ends empty, so the 1300 means the suBattery tick added 1000
		// to an empty pad.
		assertEquals(1300, pad.getStorage());
		assertEquals(0, charge(battery));
	}

	@Test
	public void upgradesAreCappedAndSynced()
	{
		ChargePadBase pad = place(ChargePadType.MV, 0);
		pad.setInventorySlotContents(1, UpgradeItem.FIELD_II.getStack(1));
		pad.setInventorySlotContents(2, UpgradeItem.DRAIN.getStack(1));
		pad.setInventorySlotContents(3, ic2("transformerUpgrade", 5));
		pad.setInventorySlotContents(4, ic2("energyStorageUpgrade", 2));
		// Clearing the recorded sends keeps only this tick's updates for the check below.
		NetworkHelper.sent.clear();
		world.tick();
		// The test expects two storage upgrades to take MV's 40000 to 80000 and five transformer
		// upgrades to give a capped rate of 32768.
		assertEquals("2 true 80000 32768", pad.fieldExpansionUpgrades + " " + pad.drainUpgrade + " " + pad.getMaxStorage() + " " + pad.getMaxInputRate());
		// Index 1 of a recorded send is the field name, so the upgrade count is the first field
		// pushed.
		assertEquals("fieldExpansionUpgrades", NetworkHelper.sent.get(0)[1]);
	}

	@Test
	public void switchedOnPadChargesDrainsOrHurtsPlayers()
	{
		ChargePadBase pad = place(ChargePadType.MV, 1000);
		ItemStack item = battery(1), armour = battery(2);
		player.inventory.mainInventory[0] = item;
		player.inventory.armorInventory[0] = armour;
		world.spawnEntityInWorld(player);
		// 9 is MV's ordinal 1 plus the on bit 8.
		world.setBlockMetadataWithNotify(0, 64, 0, 9);
		world.tick();
		assertEquals(870, pad.getStorage());
		// Without upgrades, only the first chargeable item, the main-inventory battery, gets MV's
		// 128, and the armour stays empty.
		assertEquals("128 0", charge(item) + " " + charge(armour));
		// Armour priority makes the armour battery the single item served on this tick.
		pad.setInventorySlotContents(2, UpgradeItem.ARMOUR_PRIORITY.getStack(1));
		world.tick();
		assertEquals("128 128", charge(item) + " " + charge(armour));
		// Wide band serves both items in the same tick, taking each to 256.
		pad.setInventorySlotContents(1, UpgradeItem.WIDE_BAND.getStack(1));
		world.tick();
		assertEquals("256 256", charge(item) + " " + charge(armour));
		pad.setInventorySlotContents(2, UpgradeItem.DRAIN.getStack(1));
		// The tick with the config off charges despite the drain upgrade, and the tick with it on
		// drains that charge back out, so the item returns to 256.
		ModBlocks.drainEnabled = false;
		world.tick();
		ModBlocks.drainEnabled = true;
		world.tick();
		assertEquals(256, charge(item));
		// With the damage upgrade the item's charge stays put, and the player is expected to lose
		// health and be poisoned.
		pad.setInventorySlotContents(2, UpgradeItem.DAMAGE.getStack(1));
		world.tick();
		assertEquals(256, charge(item));
		assertTrue(player.health < 20 && player.isPotionActive(Potion.poison));
	}

	@Test
	public void rightClickAndProximitySwitchThePad()
	{
		ChargePadBase pad = place(ChargePadType.MV, 1000);
		// Two clicks turn bit 8 on and back off; a touch without a proximity upgrade leaves it
		// off.
		block.onBlockActivated(world, 0, 64, 0, player, 1, 0, 0, 0);
		assertEquals(9, meta());
		block.onBlockActivated(world, 0, 64, 0, player, 1, 0, 0, 0);
		block.onEntityCollidedWithBlock(world, 0, 64, 0, player);
		assertEquals(1, meta());
		pad.setInventorySlotContents(1, UpgradeItem.PROXIMITY.getStack(1));
		pad.updateUpgrades();
		block.onEntityCollidedWithBlock(world, 0, 64, 0, player);
		assertEquals(9, meta());
		// The player was never spawned in the world, so the tick finds nobody in range and the
		// proximity upgrade switches the pad off again.
		world.tick();
		assertEquals(1, meta());
	}

	@Test
	public void saveAndLoadDropSlotsBeyondThePad()
	{
		ChargePadBase pad = place(ChargePadType.LV, 700);
		pad.setInventorySlotContents(4, new ItemStack(Item.redstone, 3, 0));
		NBTTagCompound nbt = new NBTTagCompound(), beyond = new NBTTagCompound();
		pad.writeToNBT(nbt);
		// Slot 5 lies past an LV pad's five slots; loading is expected to skip it and still
		// restore storage and slot 4.
		beyond.setByte("Slot", (byte) 5);
		nbt.getTagList("Items").appendTag(beyond);
		pad = (ChargePadBase) TileEntity.createAndLoadEntity(nbt);
		assertEquals(700, pad.getStorage());
		assertEquals(3, pad.getStackInSlot(4).stackSize);
	}

	@Test
	public void tileSavedUnderAnotherIdIsReplacedByAPadOfItsType()
	{
		ChargePadBase loaded = new ChargePad.MV();
		place(ChargePadType.MV, 0);
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.setString("id", "ChargePadLV");
		// x and z are missing and read as 0, so the tile sits on the placed MV pad although its
		// saved id names LV.
		nbt.setInteger("y", 64);
		loaded.readFromNBT(nbt);
		// readFromNBT leaves worldObj unset, so the world is attached by hand before updateEntity.
		loaded.worldObj = world;
		loaded.updateEntity();
		assertEquals(1, meta());
		assertTrue(world.getBlockTileEntity(0, 64, 0) instanceof ChargePad.MV);
	}

	@Test
	public void wrenchNeedsTheBottomFaceWithDamageUpgrade()
	{
		ChargePadBase pad = place(ChargePadType.HV, 0);
		assertTrue(pad.wrenchCanRemove(player));
		pad.setInventorySlotContents(2, UpgradeItem.DAMAGE.getStack(1));
		pad.updateUpgrades();
		// Pitch 90 looks straight down from above the pad, which the damage upgrade refuses.
		player.rotationPitch = 90;
		assertFalse(pad.wrenchCanRemove(player));
		// From y 61, below the block, looking up at pitch -90 reaches the bottom face, which is
		// allowed.
		player.posY = 61.0D;
		player.rotationPitch = -90;
		assertTrue(pad.wrenchCanRemove(player));
		// The drop's damage of 2 is HV's ordinal, as damageDropped gives.
		assertEquals(2, pad.getWrenchDrop(player).getItemDamage());
	}

	@Test
	public void inventoryHolds16AndServesPlayersWithin8Blocks()
	{
		ChargePadBase pad = place(ChargePadType.LV, 0);
		pad.setInventorySlotContents(3, new ItemStack(Item.redstone, 40, 0));
		// With a stack limit of 16, asking for 20 of the 40 placed returns 16.
		assertEquals(16, pad.decrStackSize(3, 20).stackSize);
		// With the pad at x 0, x 8 is still in reach and x 9 is not.
		player.posX = 8.0D;
		assertTrue(pad.isUseableByPlayer(player));
		player.posX = 9.0D;
		assertFalse(pad.isUseableByPlayer(player));
	}

	@Test
	public void breakingDropsTheInventoryAndExplosionsDestroyPart()
	{
		place(ChargePadType.LV, 0).setInventorySlotContents(0, new ItemStack(Item.redstone, 5, 0));
		world.setBlock(0, 64, 0, 0);
		place(ChargePadType.LV, 0).setInventorySlotContents(0, new ItemStack(Item.redstone, 5, 0));
		// A fixed seed makes the explosion repeat exactly; the test expects only 3 of the 5
		// redstone to drop, after the 5 dropped when the first pad was removed.
		world.rand = new Random(3);
		world.createExplosion(null, 0, 64, 0, 2, true);
		assertEquals(5, ((EntityItem) world.loadedEntityList.get(0)).item.stackSize);
		assertEquals(3, ((EntityItem) world.loadedEntityList.get(1)).item.stackSize);
	}

	@Test
	public void clientRequestsDataAndShowsParticlesWhileOn()
	{
		// The pad is placed while the effective side is client, so it is expected to ask
		// NetworkHelper for initial data; the side is set back to server before anything else
		// runs.
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		ChargePadBase pad = place(ChargePadType.HV, 100);
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		assertTrue(NetworkHelper.requested.contains(pad));
		List<EntityFX> effects = FMLClientHandler.instance().getClient().effectRenderer.effects;
		// Metadata 2 is HV switched off, so no particles appear.
		block.randomDisplayTick(world, 0, 64, 0, world.rand);
		assertTrue(effects.isEmpty());
		// 10 is HV plus the on bit; the particle comes out at half scale, as ChargeParticle makes
		// it for HV.
		world.setBlockMetadataWithNotify(0, 64, 0, 10);
		block.randomDisplayTick(world, 0, 64, 0, world.rand);
		assertEquals(0.5F, effects.get(0).particleScale, 0);
	}

	@Test
	public void debugItemReadsStateAndStorage()
	{
		// A new LV pad with no upgrades and 42 stored reports itself as off and gives that energy.
		assertEquals("ChargePad: Active=false Energy=42 DrDm:EOTS=false,false:0,0,0,0", place(ChargePadType.LV, 42).getDebugText());
	}
}
