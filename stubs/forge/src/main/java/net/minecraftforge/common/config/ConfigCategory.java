// Stand-in for Forge's ConfigCategory: named properties and child categories, with a comment.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigCategory {
	private final String name;
	private final ConfigCategory parent;
	private String comment;
	/**
	 * Properties stay in the order they were added; Forge keeps them sorted by key unless a
	 * property order is set.
	 */
	final Map<String, Property> properties = new LinkedHashMap<String, Property>();
	final List<ConfigCategory> children = new ArrayList<ConfigCategory>();

	public ConfigCategory(String name, ConfigCategory parent) {
		this.name = name;
		this.parent = parent;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	public String getName() {
		return name;
	}

	public ConfigCategory parent() {
		return parent;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<ConfigCategory> getChildren() {
		return children;
	}

	public Property get(String key) {
		return properties.get(key);
	}

	public List<Property> getOrderedValues() {
		return new ArrayList<Property>(properties.values());
	}

	public boolean hasChanged() {
		for (Property p : properties.values()) {
			if (p.hasChanged()) {
				return true;
			}
		}
		for (ConfigCategory c : children) {
			if (c.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	void resetChangedState() {
		for (Property p : properties.values()) {
			p.resetChangedState();
		}
		for (ConfigCategory c : children) {
			c.resetChangedState();
		}
	}
}
