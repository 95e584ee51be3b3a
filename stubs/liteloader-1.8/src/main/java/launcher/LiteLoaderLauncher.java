// Stand-in for the LiteLoader mod loader (game 1.8): reads each litemod.json on the class path, creates the
// LiteMod classes of its container, then plays the game's loop around them: init completed, frames and ticks,
// chat lines received and player entities drawn, printing what happens.
package launcher;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mumfrey.liteloader.ChatListener;
import com.mumfrey.liteloader.EntityRenderListener;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;

import unnamed.bjb;
import unnamed.bsu;
import unnamed.cil;
import unnamed.cio;
import unnamed.cpu;
import unnamed.ho;
import unnamed.hy;
import unnamed.wv;

public final class LiteLoaderLauncher {
	/** The game version this loader runs; a mod made for another is not loaded. */
	public static final String MC_VERSION = "1.8";
	public static final int TICKS_PER_SECOND = 20;
	/** Frames drawn per game tick (60 frames a second); a tick runs on the first of them. */
	public static final int FRAMES_PER_TICK = 3;
	/** How long the start runs the game after each chat line, in seconds. */
	private static final int SECONDS_AFTER_CHAT = 8;

	private static LiteLoader loader = new LiteLoader(new ArrayList<LiteMod>());
	private static bsu minecraft;
	private static final cpu playerRender = new cpu();
	/** What was last drawn over each player, to print only the changes. */
	private static final Map<String, String> shown = new LinkedHashMap<String, String>();

	private LiteLoaderLauncher() {
	}

	/** Starts the mods, joins a world with two other players and hands each argument in as a received chat line. */
	public static void main(String[] args) throws Exception {
		loadMods();
		startGame();
		joinWorld();
		spawnPlayer("Alex", 2, 64, 5);
		spawnPlayer("Steve", -3, 64, 6);
		runTicks(TICKS_PER_SECOND);
		for (String line : args) {
			chat(line);
			runTicks(SECONDS_AFTER_CHAT * TICKS_PER_SECOND);
		}
		System.out.println("[game] stopped at " + seconds() + "s");
	}

	/** The game folder; the config folder lies in it. */
	public static File gameDir() {
		return new File(System.getProperty("liteloader.gameDir", "run"));
	}

	/** Finds the mods by their litemod.json, creates each and calls its init; returns the loader. */
	public static LiteLoader loadMods() throws Exception {
		List<LiteMod> mods = new ArrayList<LiteMod>();
		Enumeration<URL> metas = LiteLoaderLauncher.class.getClassLoader().getResources("litemod.json");
		while (metas.hasMoreElements()) {
			URL meta = metas.nextElement();
			JsonObject json;
			Reader reader = new InputStreamReader(meta.openStream(), StandardCharsets.UTF_8);
			try {
				json = JsonParser.parseReader(reader).getAsJsonObject();
			} finally {
				reader.close();
			}
			String name = string(json, "name");
			String mcversion = string(json, "mcversion");
			if (!MC_VERSION.equals(mcversion)) {
				System.out.println("[loader] skipping " + name + ": made for game " + mcversion + ", not " + MC_VERSION);
				continue;
			}
			System.out.println("[loader] found " + name + " " + string(json, "version") + " for game " + mcversion);
			for (String className : liteModClasses(meta)) {
				Class<?> c = Class.forName(className);
				if (!LiteMod.class.isAssignableFrom(c) || c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
					continue;
				}
				LiteMod mod = (LiteMod) c.getDeclaredConstructor().newInstance();
				System.out.println("[loader] constructing " + mod.getName() + " " + mod.getVersion() + " (" + className + ")");
				mod.init(new File(gameDir(), "liteconfig"));
				mods.add(mod);
			}
		}
		loader = new LiteLoader(mods);
		return loader;
	}

	/** The game starts: init is completed for every mod that listens for it. */
	public static bsu startGame() {
		minecraft = new bsu();
		System.out.println("[game] started");
		for (InitCompleteListener mod : listeners(InitCompleteListener.class)) {
			System.out.println("[loader] init completed -> " + mod.getName());
			mod.onInitCompleted(minecraft, loader);
		}
		return minecraft;
	}

	/** The local player joins a new world, at the origin, looking south. */
	public static bjb joinWorld() {
		minecraft.f = new bjb();
		minecraft.h = new cio("Player");
		minecraft.h.t = 64;
		minecraft.f.spawn(minecraft.h);
		shown.clear();
		System.out.println("[game] " + minecraft.h.d_() + " joined a world");
		return minecraft.f;
	}

	/** Another player appears in the world at (x, y, z). */
	public static cil spawnPlayer(String name, double x, double y, double z) {
		cil player = new cil(name);
		player.s = x;
		player.t = y;
		player.u = z;
		minecraft.f.spawn(player);
		System.out.println("[game] " + name + " is at " + x + " " + y + " " + z);
		return player;
	}

	/** Runs the game loop for a number of game ticks, FRAMES_PER_TICK frames each; prints what changed over players. */
	public static void runTicks(int ticks) {
		for (int i = 0; i < ticks * FRAMES_PER_TICK; i++) {
			boolean clock = i % FRAMES_PER_TICK == 0;
			frame(clock, (i % FRAMES_PER_TICK) / (float) FRAMES_PER_TICK);
			if (minecraft.f == null) {
				continue;
			}
			Map<String, String> drawn = renderPlayers();
			if (!drawn.equals(shown)) {
				StringBuilder line = new StringBuilder("[render] " + seconds() + "s drawn over");
				String separator = " ";
				for (Map.Entry<String, String> player : drawn.entrySet()) {
					line.append(separator).append(player.getKey()).append(": ")
							.append(player.getValue() == null ? "nothing" : "\"" + player.getValue() + "\"");
					separator = ", ";
				}
				System.out.println(line);
				shown.clear();
				shown.putAll(drawn);
			}
		}
	}

	/** One frame: a game tick first if clock is set, then every Tickable mod's onTick. */
	public static void frame(boolean clock, float partialTicks) {
		boolean inGame = minecraft.f != null;
		if (clock && inGame) {
			minecraft.f.tick();
		}
		for (Tickable mod : listeners(Tickable.class)) {
			mod.onTick(minecraft, partialTicks, inGame, clock);
		}
	}

	/** A chat line arrives (with its formatting codes) and goes to every ChatListener mod. */
	public static void chat(String line) {
		ho chat = new hy(line);
		System.out.println("[chat] " + seconds() + "s " + line);
		for (ChatListener mod : listeners(ChatListener.class)) {
			mod.onChat(chat, chat.d());
		}
	}

	/**
	 * Draws the other players as the game's world render does, each between the EntityRenderListener calls, at its
	 * position relative to the camera (the local player). Returns, by player name, the text the font renderer was
	 * asked to draw while that player was drawn, or null.
	 */
	public static Map<String, String> renderPlayers() {
		cio camera = minecraft.h;
		minecraft.af().e = camera.y;
		minecraft.af().f = camera.z;
		Map<String, String> drawn = new LinkedHashMap<String, String>();
		for (wv entity : minecraft.f.j) {
			if (!(entity instanceof cil) || entity == camera) {
				continue;
			}
			double x = entity.s - camera.s;
			double y = entity.t - camera.t;
			double z = entity.u - camera.u;
			minecraft.k.forgetLastDrawn();
			for (EntityRenderListener mod : listeners(EntityRenderListener.class)) {
				mod.onRenderEntity(playerRender, entity, x, y, z, entity.y, 0F);
			}
			for (EntityRenderListener mod : listeners(EntityRenderListener.class)) {
				mod.onPostRenderEntity(playerRender, entity, x, y, z, entity.y, 0F);
			}
			drawn.put(entity.d_(), minecraft.k.getLastDrawn());
		}
		return drawn;
	}

	/** Game time of the world in seconds. */
	public static double seconds() {
		return minecraft.f == null ? 0 : minecraft.f.K() / (double) TICKS_PER_SECOND;
	}

	private static <T> List<T> listeners(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (LiteMod mod : loader.getLoadedMods()) {
			if (type.isInstance(mod)) {
				found.add(type.cast(mod));
			}
		}
		return found;
	}

	private static String string(JsonObject json, String key) {
		JsonElement value = json.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	/** The classes named LiteMod* in the container (folder or jar) that holds the litemod.json. */
	private static List<String> liteModClasses(URL meta) throws Exception {
		List<String> names = new ArrayList<String>();
		if ("jar".equals(meta.getProtocol())) {
			JarFile jar = ((JarURLConnection) meta.openConnection()).getJarFile();
			for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
				addIfLiteMod(names, e.nextElement().getName());
			}
		} else {
			File root = new File(meta.toURI()).getParentFile();
			collect(root, root.getPath().length() + 1, names);
		}
		return names;
	}

	private static void collect(File dir, int rootLength, List<String> names) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				collect(f, rootLength, names);
			} else {
				addIfLiteMod(names, f.getPath().substring(rootLength).replace(File.separatorChar, '/'));
			}
		}
	}

	private static void addIfLiteMod(List<String> names, String path) {
		String file = path.substring(path.lastIndexOf('/') + 1);
		if (file.startsWith("LiteMod") && file.endsWith(".class") && !file.contains("$")) {
			names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
		}
	}
}
