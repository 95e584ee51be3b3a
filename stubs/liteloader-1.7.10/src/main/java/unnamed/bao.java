// Stand-in for Minecraft 1.7.10's Minecraft (obfuscated bao): only the members this project calls.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class bao {
	private static bao instance;
	/** The game settings. */
	public bbj u = new bbj();
	/** The player; null until one is in a world. */
	public blk h;
	/** The world renderer. */
	public bma g = new bma();
	/** The entity renderer, which draws each frame. */
	public blt p = new blt(this);
	/** The game folder. */
	public File w = new File("run");
	/** The client world; null outside a world. */
	public ahb f;
	/** The open screen; null in game. */
	public bdw n;
	/** The integrated server in single player; null on a server. */
	public bsk integratedServer;
	/** The server played on; null in single player. */
	public bjn currentServer;
	private final bqf textureManager = new bqf();
	private final bqn languageManager = new bqn();
	private final bpp skinManager = new bpp();
	private final bqv resourceManager = new bqv();
	/** The resource packs the player chose, then the game's own ones. */
	private final List resourcePacks = new ArrayList();
	private final List defaultResourcePacks = new ArrayList();
	/** The font renderer. */
	public bbu l;

	public bao() {
		instance = this;
		defaultResourcePacks.add((bra) () -> Collections.singleton("minecraft"));
		l = new bbu(u, new bqx("textures/font/ascii.png"), textureManager, false);
		resourceManager.a(l);
		c();
	}

	public static bao B() {
		return instance;
	}

	/** The system time in milliseconds. */
	public static long K() {
		return System.currentTimeMillis();
	}

	public bqy Q() {
		return resourceManager;
	}

	/** Reloads the resources from the game's packs and the chosen ones. */
	public void c() {
		List packs = new ArrayList(defaultResourcePacks);
		packs.addAll(resourcePacks);
		resourceManager.a(packs);
	}

	public bqf P() {
		return textureManager;
	}

	public bqn S() {
		return languageManager;
	}

	public bpp ad() {
		return skinManager;
	}

	/** True in single player. */
	public boolean F() {
		return integratedServer != null;
	}

	public bsk H() {
		return integratedServer;
	}

	public bjn D() {
		return currentServer;
	}

	/** Shows a screen (null for none); the screen that was open is told it closed. */
	public void a(bdw screen) {
		if (n != null) {
			n.m();
		}
		n = screen;
		if (screen != null) {
			screen.k = this;
		}
	}
}
