// Stand-in for Forge's Configuration (host): "category.key=value" lines.
package net.minecraftforge.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class Configuration
{
	public static final String CATEGORY_GENERAL = "general";

	private final File file;
	private final Properties values = new Properties();

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		try (FileReader reader = new FileReader(file))
		{
			values.load(reader);
		}
		catch (IOException e)
		{
			// a missing file leaves the defaults
		}
	}

	public Property get(String category, String key, boolean defaultValue)
	{
		Property property = new Property(values.getProperty(category + "." + key, String.valueOf(defaultValue)));
		values.setProperty(category + "." + key, property.value);
		return property;
	}

	public void save()
	{
		// Writes Properties lines, not Forge's braced categories, and makes no parent folder;
		// Forge creates folders and only prints a write error that this throws.
		try (FileWriter writer = new FileWriter(file))
		{
			values.store(writer, null);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static class Property
	{
		public String value;

		public Property(String value)
		{
			this.value = value;
		}

		public boolean getBoolean(boolean defaultValue)
		{
			return value.equals("true") || (!value.equals("false") && defaultValue);
		}
	}
}
