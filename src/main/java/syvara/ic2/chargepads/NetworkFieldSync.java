/*
 * Maps each NetworkField to the name of the owner's public field that carries that annotation
 * value, found once by reflection at construction.
 */
package syvara.ic2.chargepads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

// The names of the owner's @SyncedField public fields, which the tile sends through IC2's network.
public class NetworkFieldSync
{
	/**
	 * EnumMap iterates in NetworkField order, so getFields lists the names in constant order, not
	 * in declaration order, and returns a copy each time.
	 */
	private final Map<NetworkField, String> fieldNames = new EnumMap<>(NetworkField.class);

	public NetworkFieldSync(Object owner, TileEntity tile)
	{
		for (Field field : owner.getClass().getFields())
		{
			SyncedField synced = field.getAnnotation(SyncedField.class);
			// getFields also includes inherited public fields; when two fields share a value, only
			// the one seen last is kept, and a value with no field gives null from getFieldName.
			if (synced != null)
				fieldNames.put(synced.value(), field.getName());
		}
	}

	public List<String> getFields()
	{
		return new ArrayList<>(fieldNames.values());
	}

	public String getFieldName(NetworkField networkField)
	{
		return fieldNames.get(networkField);
	}
}
