// Example: plays Minecraft, FML and IC2 around the mod, and prints what a pad does.
package example;

import ic2.api.*;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.core.item.ItemElectric;

import java.io.File;
import java.util.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import syvara.ic2.chargepads.*;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.event.*;

public class ChargePadsExample
{
	public static void main(String[] args)
	{
		ChargePads mod = new ChargePads();
		mod.preInit(new FMLPreInitializationEvent(new File("target/ChargePads.cfg")));
		mod.init(new FMLInitializationEvent());

		final List<IEnergySink> energyNet = new ArrayList<>();
		MinecraftForge.EVENT_BUS.register(new Object()
		{
			@ForgeSubscribe
			public void onLoad(EnergyTileLoadEvent event)
			{
				energyNet.add(event.energyTile);
			}
		});

		World world = new World();
		world.setBlockAndMetadata(0, 64, 0, ModBlocks.chargePad.blockID, ChargePadType.MV.ordinal());
		ChargePadBase pad = (ChargePadBase) world.getBlockTileEntity(0, 64, 0);
		pad.setInventorySlotContents(0, new ItemStack(Item.redstone, 4, 0));
		pad.setInventorySlotContents(1, UpgradeItem.FIELD_I.getStack(1));
		pad.setInventorySlotContents(3, new ItemStack(Items.getItem("overclockerUpgrade").itemID, 2, 0));

		EntityPlayer player = new EntityPlayer(world);
		player.posX = player.posZ = 0.5D;
		player.posY = 65.0D;
		ItemStack battery = new ItemStack(new ItemElectric(25000, 1, 10000, 100, true));
		player.inventory.mainInventory[0] = battery;
		world.spawnEntityInWorld(player);
		ModBlocks.chargePad.onBlockActivated(world, 0, 64, 0, player, 1, 0.5F, 1.0F, 0.5F);

		for (int tick = 0; tick < 20; ++tick)
		{
			for (IEnergySink sink : energyNet)
				sink.injectEnergy(Direction.YN, 128);
			world.tick();
		}
		System.out.println("Pad storage: " + pad.getStorage() + " EU; item charge: " + ElectricItem.discharge(battery, Integer.MAX_VALUE, 1, true, true) + " EU");

		ModBlocks.chargePad.randomDisplayTick(world, 0, 64, 0, world.rand);
		System.out.println("Particles: " + FMLClientHandler.instance().getClient().effectRenderer.effects.size());

		NBTTagCompound saved = new NBTTagCompound();
		pad.writeToNBT(saved);
		System.out.println("Loaded: " + ((ChargePadBase) TileEntity.createAndLoadEntity(saved)).getStorage() + " EU");
		System.out.println("Wrench drop: pad of type " + pad.getWrenchDrop(player).getItemDamage());

		world.setBlock(0, 64, 0, 0);
		System.out.println("Breaking drops " + (world.loadedEntityList.size() - 1) + " stacks");
	}
}
