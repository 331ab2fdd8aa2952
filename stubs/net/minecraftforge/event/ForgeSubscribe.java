// Stand-in for Forge's ForgeSubscribe (host).
package net.minecraftforge.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForgeSubscribe
{
}
