// Stand-in for Forge's Configuration: a config file of nested categories ("general.loot" is loot inside general)
// holding typed properties. It is read when made, and written by save() in the same text form:
//   general {
//       # comment
//       B:"Only vanilla"=false
//       "loot options" {
//           I:count=3
//       }
//   }
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads its file when built and writes it back on save(), with dotted names making nested
 * categories. Unlike Forge, the int and double getters ignore minValue and maxValue: they store no
 * range on the property and append no range or default text to the comment. The parser reads only
 * single values, not Forge's list properties.
 */
public class Configuration {
	public static final String CATEGORY_GENERAL = "general";
	public static final String CATEGORY_SPLITTER = ".";
	private static final String NEW_LINE = System.getProperty("line.separator");

	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
		load();
	}

	/** The category of this dotted name; it and its parents are made if missing. */
	public ConfigCategory getCategory(String category) {
		ConfigCategory cat = categories.get(category);
		if (cat == null) {
			int dot = category.lastIndexOf(CATEGORY_SPLITTER);
			ConfigCategory parent = dot < 0 ? null : getCategory(category.substring(0, dot));
			cat = new ConfigCategory(dot < 0 ? category : category.substring(dot + 1), parent);
			categories.put(category, cat);
			changed = true;
		}
		return cat;
	}

	public void addCustomCategoryComment(String category, String comment) {
		getCategory(category).setComment(comment);
	}

	public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue) {
		return get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
	}

	public Property get(String category, String key, double defaultValue, String comment, double minValue,
			double maxValue) {
		return get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
	}

	public Property get(String category, String key, boolean defaultValue, String comment) {
		return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
	}

	/** The property under this key; a missing one, or one whose text does not fit the type, gets the default. */
	private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null) {
			prop = new Property(key, defaultValue, type);
			cat.properties.put(key, prop);
			changed = true;
		}
		prop.define(defaultValue, type, comment);
		if (!prop.isValid()) {
			prop.set(defaultValue);
		}
		return prop;
	}

	public boolean hasChanged() {
		if (changed) {
			return true;
		}
		for (ConfigCategory c : categories.values()) {
			if (c.hasChanged()) {
				return true;
			}
		}
		return false;
	}

	public void load() {
		if (!file.exists()) {
			return;
		}
		List<String> lines;
		try {
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + file, e);
		}
		String current = null;
		for (String raw : lines) {
			String line = raw.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			if (line.endsWith("{")) {
				String name = unquote(line.substring(0, line.length() - 1).trim());
				current = current == null ? name : current + CATEGORY_SPLITTER + name;
				getCategory(current);
			} else if (line.equals("}")) {
				int dot = current.lastIndexOf(CATEGORY_SPLITTER);
				current = dot < 0 ? null : current.substring(0, dot);
			} else if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 0) {
				int eq = line.indexOf('=', line.charAt(2) == '"' ? line.indexOf('"', 3) : 2);
				String name = unquote(line.substring(2, eq));
				getCategory(current).properties.put(name,
						new Property(name, line.substring(eq + 1), Property.Type.tryParse(line.charAt(0))));
			}
		}
		for (ConfigCategory c : categories.values()) {
			c.resetChangedState();
		}
		changed = false;
	}

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file").append(NEW_LINE).append(NEW_LINE);
		for (ConfigCategory c : categories.values()) {
			if (c.parent() == null) {
				write(out, c, "");
			}
		}
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException("cannot write " + file, e);
		}
		for (ConfigCategory c : categories.values()) {
			c.resetChangedState();
		}
		changed = false;
	}

	private static void write(StringBuilder out, ConfigCategory cat, String indent) {
		comment(out, cat.getComment(), indent);
		out.append(indent).append(quote(cat.getName())).append(" {").append(NEW_LINE);
		String inner = indent + "    ";
		for (Property p : cat.properties.values()) {
			comment(out, p.comment, inner);
			out.append(inner).append(p.getType().getID()).append(':').append(quote(p.getName())).append('=')
					.append(p.getString()).append(NEW_LINE);
		}
		for (ConfigCategory child : new ArrayList<ConfigCategory>(cat.children)) {
			out.append(NEW_LINE);
			write(out, child, inner);
		}
		out.append(indent).append('}').append(NEW_LINE);
	}

	private static void comment(StringBuilder out, String comment, String indent) {
		if (comment != null) {
			for (String line : comment.split("\n")) {
				out.append(indent).append("# ").append(line).append(NEW_LINE);
			}
		}
	}

	private static String quote(String name) {
		return name.matches("[A-Za-z0-9_\\-]+") ? name : "\"" + name + "\"";
	}

	private static String unquote(String name) {
		return name.startsWith("\"") && name.endsWith("\"") && name.length() > 1 ? name.substring(1, name.length() - 1)
				: name;
	}
}
