// Stand-in for Minecraft's NBTBase (host).
package net.minecraft.nbt;

public abstract class NBTBase
{
}
