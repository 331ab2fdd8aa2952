// Stand-in for Forge's Event (host).
package net.minecraftforge.event;

public class Event
{
}
