// Stand-in for Minecraft 1.7.10's RenderGlobal (obfuscated bma), the world renderer: the type this project names.
package unnamed;

public class bma {
}
