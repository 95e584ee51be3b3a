// Stand-in for the LiteLoader mod loader (1.7.10): reads the part's litemod.json, registers the class transformers
// it names before any game class is used, creates the LiteMod class and calls it in the loader's order (init,
// onInitCompleted, onTick every frame), printing what happens. The static methods let tests drive the same steps.
package launcher;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.PluginChannelListener;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.transformers.event.EventInjectionTransformer;

import io.netty.buffer.ByteBuf;

import unnamed.bao;
import unnamed.blk;
import unnamed.bnn;
import unnamed.sa;

public final class LiteLoaderLauncher {
	private static final LiteLoader loader = new LiteLoader();
	private static final List<LiteMod> mods = new ArrayList<LiteMod>();

	private LiteLoaderLauncher() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: LiteLoaderLauncher <LiteMod class>");
			System.exit(2);
		}
		registerTransformers(readModInfo());
		bao minecraft = new bao();
		minecraft.w = gameDir();
		load(args[0]);
		initCompleted(minecraft);
		System.out.println("[game] resource domains " + minecraft.Q().a());
		minecraft.h = new blk();
		for (double y : new double[] { 64, 200 }) {
			minecraft.h.t = y;
			frame(minecraft, 0.5F, true);
			System.out.println("[game] frame with the player at y=" + y + " drew " + minecraft.p.drawn);
		}
		String server = System.getProperty("liteloader.server");
		if (server != null) {
			playOnServer(minecraft, server);
		}
	}

	/**
	 * Joins a server with a stand-in world of 4x4 loaded chunks for two seconds, leaves, lists the files the game folder
	 * got, then joins again with only the 2x2 chunks at the origin loaded, and lists the files again.
	 */
	private static void playOnServer(bao minecraft, String server) throws InterruptedException {
		for (int chunks = 2; chunks > 0; chunks--) {
			long start = System.currentTimeMillis();
			System.out.println("[game] joining " + server + ": a stand-in world of " + 2 * chunks + "x" + 2 * chunks
					+ " loaded chunks around the origin");
			StandInWorld.enter(minecraft, server, null, chunks);
			play(minecraft, 40);
			System.out.println("[game] 40 ticks played; leaving the world");
			StandInWorld.leave(minecraft);
			play(minecraft, 20);
			System.out.println("[game] files written to the game folder " + gameDir() + ":");
			printFilesSince(gameDir(), gameDir(), start);
		}
	}

	/** Runs the game for some ticks, 20 a second. */
	public static void play(bao minecraft, int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			frame(minecraft, 0.0F, true);
			Thread.sleep(50L);
		}
	}

	private static void printFilesSince(File root, File dir, long since) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		java.util.Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				printFilesSince(root, file, since);
			} else if (file.lastModified() >= since - 1000L) {
				System.out.println("[game]   " + root.toURI().relativize(file.toURI()).getPath() + " (" + file.length() + " bytes)");
			}
		}
	}

	/** Delivers a custom payload from the server to each mod listening on its channel. */
	public static void receivePayload(String channel, ByteBuf data) {
		for (LiteMod mod : mods) {
			if (mod instanceof PluginChannelListener && ((PluginChannelListener) mod).getChannels().contains(channel)) {
				((PluginChannelListener) mod).onCustomPayload(channel, data.duplicate());
				System.out.println("[loader] payload on " + channel + " -> " + mod.getName());
			}
		}
	}

	/** The game folder; the config folder lies in it. */
	public static File gameDir() {
		return new File(System.getProperty("liteloader.gameDir", "run"));
	}

	/** Reads the litemod.json on the class path, as the loader reads the mod container's. */
	public static JsonObject readModInfo() throws Exception {
		InputStream in = LiteLoaderLauncher.class.getClassLoader().getResourceAsStream("litemod.json");
		if (in == null) {
			throw new IllegalStateException("no litemod.json on the class path");
		}
		JsonObject info;
		try {
			info = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		} finally {
			in.close();
		}
		System.out.println("[loader] litemod.json: " + info.get("name").getAsString() + " " + info.get("version").getAsString()
				+ " for game " + info.get("mcversion").getAsString());
		return info;
	}

	/** Creates each class transformer litemod.json names; the event transformers keep their events. */
	public static void registerTransformers(JsonObject info) throws Exception {
		if (!info.has("classTransformerClasses")) {
			return;
		}
		for (JsonElement name : info.getAsJsonArray("classTransformerClasses")) {
			Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
			System.out.println("[loader] transformer " + name.getAsString() + " registered");
		}
		for (EventInjectionTransformer.Injection injection : EventInjectionTransformer.getInjections()) {
			System.out.println("[loader]   " + injection);
		}
	}

	/** Creates the LiteMod class and calls its init with the config folder. */
	public static LiteMod load(String modClassName) throws Exception {
		LiteMod mod = (LiteMod) Class.forName(modClassName).getDeclaredConstructor().newInstance();
		File configDir = new File(gameDir(), "liteconfig");
		configDir.mkdirs();
		mod.init(configDir);
		mods.add(mod);
		System.out.println("[loader] mod " + mod.getName() + " " + mod.getVersion() + " loaded (" + modClassName + ")");
		return mod;
	}

	/** The game's init is done: tells each InitCompleteListener. */
	public static void initCompleted(bao minecraft) {
		for (LiteMod mod : mods) {
			if (mod instanceof InitCompleteListener) {
				((InitCompleteListener) mod).onInitCompleted(minecraft, loader);
				System.out.println("[loader] onInitCompleted -> " + mod.getName());
			}
		}
	}

	/** One frame of the game loop: the world is drawn while a player is in it, then each Tickable mod is called. */
	public static void frame(bao minecraft, float partialTicks, boolean clock) {
		boolean inGame = minecraft.h != null;
		if (inGame) {
			minecraft.p.a(partialTicks, System.nanoTime());
			if (minecraft.f != null) {
				bnn.a.h = minecraft.h;
				bnn.b = minecraft.h.s;
				bnn.c = minecraft.h.t;
				bnn.d = minecraft.h.u;
				for (sa entity : new ArrayList<sa>(minecraft.f.e)) {
					bnn.a.a(entity, partialTicks);
				}
			}
		}
		for (LiteMod mod : mods) {
			if (mod instanceof Tickable) {
				((Tickable) mod).onTick(minecraft, partialTicks, inGame, clock);
			}
		}
	}
}
