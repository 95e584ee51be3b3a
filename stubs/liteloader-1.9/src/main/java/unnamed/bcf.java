// Stand-in for Minecraft's Minecraft class (obfuscated bcf): the game's state that the parts read (player, world,
// screen, settings, server), and the calls that change it. No window, no network.
package unnamed;

import java.io.File;

import com.mojang.authlib.GameProfile;

public class bcf {
	private static bcf instance;

	public bmt h;
	public File w;
	public bwg f;
	public bfb m;
	public bch u = new bch();
	public MouseHelper v = new MouseHelper();
	/** Display width and height in pixels. */
	public int d = 854;
	public int e = 480;
	private IntegratedServer server;
	private bkx serverData;
	private final GameTextureManager textureManager = new GameTextureManager();
	private final LanguageManager languageManager = new LanguageManager();
	private final bct fontRenderer = new bct();
	private final brm renderManager = new brm(fontRenderer);

	public bcf(File dataDir) {
		this.w = dataDir;
		instance = this;
	}

	public static bcf z() {
		return instance;
	}

	/** The entity the view is rendered from. */
	public rr aa() {
		return h;
	}

	/** Whether the integrated (single-player) server runs. */
	public boolean D() {
		return server != null;
	}

	public IntegratedServer F() {
		return server;
	}

	/** The server joined, or null in single player. */
	public bkx C() {
		return serverData;
	}

	/** Shows a screen, or the game when null. */
	public void a(bfb screen) {
		if (m != null) {
			m.m();
		}
		m = screen;
		if (screen != null) {
			bcx resolution = new bcx(this);
			screen.setWorldAndResolution(this, resolution.a(), resolution.b());
			v.b();
		} else {
			v.a();
		}
	}

	public GameTextureManager N() {
		return textureManager;
	}

	public LanguageManager Q() {
		return languageManager;
	}

	public bct getFontRenderer() {
		return fontRenderer;
	}

	public brm getRenderManager() {
		return renderManager;
	}

	/** Enters a world as the player: a single-player world when server is not null, else a server's. */
	public void enterWorld(bwg world, GameProfile profile, IntegratedServer server, bkx serverData) {
		this.server = server;
		this.serverData = serverData;
		this.f = world;
		this.h = new bmt(world, profile);
		this.h.am = world.s.p().a();
		world.spawnEntity(h);
		renderManager.c = h;
	}

	/** Leaves the world. */
	public void leaveWorld() {
		this.f = null;
		this.h = null;
		this.server = null;
		this.serverData = null;
		renderManager.c = null;
	}
}
