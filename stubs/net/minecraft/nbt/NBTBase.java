// Stand-in for Minecraft's NBTBase (host): any tag.
package net.minecraft.nbt;

public abstract class NBTBase
{
}
