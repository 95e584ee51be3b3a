// Stand-in for Minecraft 1.7.10's client player (obfuscated blk, an Entity): only the members this project calls.
package unnamed;

public class blk extends sa {
}
