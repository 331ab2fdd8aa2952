// Stand-in for FML's init event (host).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
