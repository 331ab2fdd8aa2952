// Stand-in for FML's FMLInitializationEvent (host).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
