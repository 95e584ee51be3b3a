// Stand-in for Minecraft 1.7.10's GameSettings (obfuscated bbj): only the members this project calls.
package unnamed;

public class bbj {
}
