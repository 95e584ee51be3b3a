// Stand-in for the LiteLoader 1.9 loader and the game's main loop around it: reads the part's litemod.json, applies
// the mixins it names, creates the LiteMod, calls init(configDir), registers the transformers and permissions it
// names, calls onInitCompleted, then plays a short session (enter a small world, receive its chunks, ticks, a
// frame, shutdown) and prints what happens. The static methods let tests drive the same lifecycle.
package launcher;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.realmsclient.dto.RealmsServer;
import com.mumfrey.liteloader.HUDRenderListener;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.JoinGameListener;
import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.Permissible;
import com.mumfrey.liteloader.PluginChannelListener;
import com.mumfrey.liteloader.PostRenderListener;
import com.mumfrey.liteloader.ShutdownListener;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.transformers.event.EventInjectionTransformer;

import unnamed.IntegratedServer;
import unnamed.SaveHandler;
import unnamed.WorldProvider;
import unnamed.ase;
import unnamed.bcf;
import unnamed.bcx;
import unnamed.bkx;
import unnamed.bnu;
import unnamed.bvp;
import unnamed.bwg;
import unnamed.em;
import unnamed.ep;
import unnamed.gs;
import unnamed.lp;

public final class LiteLoaderLauncher {
	public static bcf minecraft;
	public static JsonObject litemodJson;
	public static final List<LiteMod> mods = new ArrayList<LiteMod>();
	private static final GameProfile PLAYER = new GameProfile(UUID.fromString("0f4b5d2c-3c1e-4d7a-9b2a-6e5f4c3b2a19"), "Player");

	private LiteLoaderLauncher() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: LiteLoaderLauncher <LiteMod class>");
			System.exit(2);
		}
		load(args[0], new File(System.getProperty("liteloader.gameDir", "run")));
		// Two visits to the same world: the map's regions are built (and saved on leaving) on the first, loaded back on
		// the second. A frame every five ticks of 50 ms.
		for (int visit = 0; visit < 2; visit++) {
			enterSinglePlayer("New World", 0, 2);
			for (int frame = 0; frame < 6; frame++) {
				for (int i = 0; i < 5; i++) {
					tick();
					Thread.sleep(50);
				}
				renderFrame(0.5F);
			}
			if (visit == 0) {
				minecraft.leaveWorld();
				System.out.println("[game] left the world");
				tick();
				Thread.sleep(50);
			}
		}
		shutdown();
		System.out.println("[game] closed; game folder " + minecraft.w.getAbsolutePath());
	}

	/** Loads the mod as the loader does; the game starts (its Minecraft object is made) along the way. */
	public static LiteMod load(String modClassName, File gameDir) throws Exception {
		InputStream in = LiteLoaderLauncher.class.getClassLoader().getResourceAsStream("litemod.json");
		if (in == null) {
			throw new IllegalStateException("no litemod.json on the class path");
		}
		try {
			litemodJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} finally {
			in.close();
		}
		System.out.println("[loader] litemod.json: " + litemodJson.get("name").getAsString() + " " + litemodJson.get("version").getAsString()
				+ " for " + litemodJson.get("mcversion").getAsString());
		// Mixins go in before the game classes they target are loaded.
		if (litemodJson.has("mixinConfigs")) {
			for (JsonElement config : litemodJson.getAsJsonArray("mixinConfigs")) {
				MixinApplier.applyConfig(config.getAsString(), bcf.class);
			}
		}
		gameDir.mkdirs();
		minecraft = new bcf(gameDir);
		if (litemodJson.has("classTransformerClasses")) {
			for (JsonElement name : litemodJson.getAsJsonArray("classTransformerClasses")) {
				Object transformer = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
				if (transformer instanceof EventInjectionTransformer) {
					((EventInjectionTransformer) transformer).register();
				}
				System.out.println("[loader] transformer " + name.getAsString() + " registered");
			}
		}
		LiteMod mod = (LiteMod) Class.forName(modClassName).getDeclaredConstructor().newInstance();
		File configDir = new File(gameDir, "liteconfig");
		configDir.mkdirs();
		System.out.println("[loader] " + mod.getName() + " " + mod.getVersion() + ": init(" + configDir + ")");
		mod.init(configDir);
		mods.add(mod);
		if (mod instanceof Permissible) {
			LiteLoader.getClientPermissionsManager().registerPermissible((Permissible) mod);
			System.out.println("[loader] permissions registered: " + LiteLoader.getClientPermissionsManager().getRegisteredPermissions((Permissible) mod));
		}
		if (mod instanceof InitCompleteListener) {
			System.out.println("[loader] onInitCompleted");
			((InitCompleteListener) mod).onInitCompleted(minecraft, LiteLoader.getInstance());
		}
		return mod;
	}

	/** Builds a small single-player world whose chunks the player then receives, and joins it. */
	public static bwg enterSinglePlayer(String worldName, int dimension, int radius) {
		WorldProvider provider = WorldProvider.of(dimension);
		SaveHandler save = new SaveHandler();
		lp serverWorld = new lp(provider, save);
		for (int cx = -radius; cx < radius; cx++) {
			for (int cz = -radius; cz < radius; cz++) {
				ase chunk = serverWorld.loadChunk(cx, cz);
				buildTerrain(chunk);
				save.a(provider).save(chunk);
			}
		}
		bwg world = new bwg(provider);
		minecraft.enterWorld(world, PLAYER, new IntegratedServer(worldName, serverWorld), null);
		minecraft.h.setPosition(8.5, 64, 8.5);
		System.out.println("[game] entered single-player world \"" + worldName + "\" (dimension " + dimension + ")");
		joinGame(null, dimension);
		for (ase chunk : serverWorld.getLoadedChunks()) {
			receiveChunk(chunk.b, chunk.c);
		}
		System.out.println("[game] received " + serverWorld.getLoadedChunks().size() + " chunks");
		return world;
	}

	/** Joins a server's world (a realm when realms is not null); no chunks yet. */
	public static bwg joinServer(bkx server, RealmsServer realms, int dimension) {
		bwg world = new bwg(WorldProvider.of(dimension));
		minecraft.enterWorld(world, PLAYER, null, server);
		System.out.println("[game] joined server " + server.a + " (" + server.b + ")");
		joinGame(realms, dimension);
		return world;
	}

	private static void joinGame(RealmsServer realms, int dimension) {
		for (LiteMod mod : mods) {
			if (mod instanceof JoinGameListener) {
				((JoinGameListener) mod).onJoinGame(new ep() {
				}, new gs(dimension), minecraft.C(), realms);
			}
		}
	}

	/** The client receives a chunk-data packet: the chunk is made, filled with terrain, and its fill method runs. */
	public static ase receiveChunk(int cx, int cz) {
		ase chunk = minecraft.f.loadChunk(cx, cz);
		buildTerrain(chunk);
		chunk.a(new em(new byte[0]), 0xffff, true);
		return chunk;
	}

	/** Rolling terrain: bedrock, stone, then grass, sand by water, or snow on the highest columns. */
	public static void buildTerrain(ase chunk) {
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				int wx = (chunk.b << 4) + x;
				int wz = (chunk.c << 4) + z;
				int top = 60 + (int) Math.round(4 * Math.sin(wx / 9.0) + 3 * Math.cos(wz / 7.0));
				chunk.setBlock(x, 0, z, 7);
				for (int y = 1; y < top; y++) {
					chunk.setBlock(x, y, z, 1);
				}
				if (top < 58) {
					chunk.setBlock(x, top, z, 12);
					for (int y = top + 1; y <= 58; y++) {
						chunk.setBlock(x, y, z, 9);
					}
					chunk.setBiome(x, z, 0);
				} else {
					chunk.setBlock(x, top, z, top > 64 ? 80 : 2);
					chunk.setBiome(x, z, top > 64 ? 3 : 1);
				}
			}
		}
	}

	/** A custom payload arrives on a plugin channel. */
	public static void customPayload(String channel, byte[] payload) {
		for (LiteMod mod : mods) {
			if (mod instanceof PluginChannelListener && ((PluginChannelListener) mod).getChannels().contains(channel)) {
				((PluginChannelListener) mod).onCustomPayload(channel, new em(payload));
			}
		}
	}

	/** One game tick. */
	public static void tick() {
		boolean inGame = minecraft.f != null && minecraft.h != null;
		for (LiteMod mod : mods) {
			if (mod instanceof Tickable) {
				((Tickable) mod).onTick(minecraft, 1.0F, inGame, true);
			}
		}
		System.out.println("[game] tick" + (inGame ? " in world" : "") + (minecraft.m != null ? ", screen " + minecraft.m.getClass().getSimpleName() : ""));
	}

	/** One frame: the entities, then the world, then the HUD. Prints what was drawn. */
	public static void renderFrame(float partialTicks) {
		bnu.draws.clear();
		minecraft.getFontRenderer().drawn.clear();
		bcx resolution = new bcx(minecraft);
		for (LiteMod mod : mods) {
			if (mod instanceof PostRenderListener) {
				((PostRenderListener) mod).onPostRenderEntities(partialTicks);
				((PostRenderListener) mod).onPostRender(partialTicks);
			}
			if (mod instanceof HUDRenderListener) {
				((HUDRenderListener) mod).onPreRenderHUD(resolution.a(), resolution.b());
				((HUDRenderListener) mod).onPostRenderHUD(resolution.a(), resolution.b());
			}
		}
		int textured = 0;
		for (bnu.Draw draw : bnu.draws) {
			textured += draw.format == bvp.g ? 1 : 0;
		}
		System.out.println("[game] frame drawn: " + bnu.draws.size() + " buffers (" + textured + " textured quads), text " + minecraft.getFontRenderer().drawn);
	}

	/** The game closes. */
	public static void shutdown() {
		for (LiteMod mod : mods) {
			if (mod instanceof ShutdownListener) {
				System.out.println("[loader] onShutDown " + mod.getName());
				((ShutdownListener) mod).onShutDown();
			}
		}
	}
}
