// Stand-in for Minecraft's EntityLivingBase (obfuscated xm, game 1.8): only the members this project calls.
package unnamed;

public class xm extends wv {
}
