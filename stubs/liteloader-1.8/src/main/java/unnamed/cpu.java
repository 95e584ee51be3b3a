// Stand-in for Minecraft's entity Render base class (obfuscated cpu, game 1.8): handed to entity render listeners.
package unnamed;

public class cpu {
}
