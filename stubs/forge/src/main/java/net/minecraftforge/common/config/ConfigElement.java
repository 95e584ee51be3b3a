// Stand-in for Forge's ConfigElement: a config category or property as an entry of a config screen.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
	private final ConfigCategory category;
	private final Property prop;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.prop = null;
	}

	public ConfigElement(Property prop) {
		this.category = null;
		this.prop = prop;
	}

	@Override
	public String getName() {
		return prop != null ? prop.getName() : category.getName();
	}

	/** A category's properties, then its child categories. */
	@Override
	public List<IConfigElement> getChildElements() {
		List<IConfigElement> elements = new ArrayList<IConfigElement>();
		if (category != null) {
			for (Property p : category.getOrderedValues()) {
				elements.add(new ConfigElement(p));
			}
			for (ConfigCategory c : category.getChildren()) {
				elements.add(new ConfigElement(c));
			}
		}
		return elements;
	}

	@Override
	public void set(Object value) {
		prop.set(String.valueOf(value));
	}
}
