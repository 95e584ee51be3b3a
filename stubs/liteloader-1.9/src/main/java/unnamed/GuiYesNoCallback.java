// Stand-in for Minecraft's yes/no callback (its obfuscated name is never spelled by the parts).
package unnamed;

public interface GuiYesNoCallback {
	void a(boolean result, int id);
}
