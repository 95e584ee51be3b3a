// Stand-in for Minecraft's INetHandler (obfuscated ep): a type only.
package unnamed;

public interface ep {
}
