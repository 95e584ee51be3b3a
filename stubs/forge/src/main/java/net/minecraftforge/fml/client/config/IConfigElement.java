// Stand-in for FML's IConfigElement: an entry of a config screen, a category or a property.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
	String getName();

	/** The entries inside a category. */
	List<IConfigElement> getChildElements();

	/** Writes a value to the property. */
	void set(Object value);
}
