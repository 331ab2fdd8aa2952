/*
 * Formats messages with String.format, then passes them to a java.util.logging logger named
 * ChargePads at info or warning level.
 */
package syvara.ic2.chargepads;

import java.util.logging.Logger;

public final class Log
{
	private static final Logger logger = Logger.getLogger("ChargePads");

	public static void info(String format, Object... args)
	{
		logger.info(String.format(format, args));
	}

	public static void warning(String format, Object... args)
	{
		logger.warning(String.format(format, args));
	}
}
