// Stand-in for Forge's config Property: a named value kept as text, with its type, default and comment.
package net.minecraftforge.common.config;

/**
 * Keeps a value as text, with its type, default and comment. The restart flags are stored with no
 * getter, where Forge exposes them, and Type lacks Forge's COLOR and MOD_ID.
 */
public class Property {
	/** The value types, with the letter that marks them in the config file. */
	public enum Type {
		STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

		private final char id;

		Type(char id) {
			this.id = id;
		}

		public char getID() {
			return id;
		}

		public static Type tryParse(char id) {
			for (Type t : values()) {
				if (t.id == id) {
					return t;
				}
			}
			return STRING;
		}
	}

	private final String name;
	private String value;
	private String defaultValue;
	private Type type;
	public String comment;
	private boolean requiresMcRestart;
	private boolean requiresWorldRestart;
	private boolean changed;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
	}

	void define(String defaultValue, Type type, String comment) {
		this.defaultValue = defaultValue;
		this.type = type;
		this.comment = comment;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	public String getString() {
		return value;
	}

	public Property setRequiresMcRestart(boolean requiresMcRestart) {
		this.requiresMcRestart = requiresMcRestart;
		return this;
	}

	public Property setRequiresWorldRestart(boolean requiresWorldRestart) {
		this.requiresWorldRestart = requiresWorldRestart;
		return this;
	}

	public int getInt(int fallback) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public double getDouble(double fallback) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public boolean getBoolean(boolean fallback) {
		if ("true".equals(value) || "false".equals(value)) {
			return Boolean.parseBoolean(value);
		}
		return fallback;
	}

	/** True if the value can be read as this property's type. */
	boolean isValid() {
		switch (type) {
		case INTEGER:
			return getInt(0) == getInt(1);
		case DOUBLE:
			return getDouble(0) == getDouble(1);
		case BOOLEAN:
			return getBoolean(false) == getBoolean(true);
		default:
			return value != null;
		}
	}

	public void set(String value) {
		if (!value.equals(this.value)) {
			this.value = value;
			changed = true;
		}
	}

	public boolean hasChanged() {
		return changed;
	}

	public void resetChangedState() {
		changed = false;
	}
}
