/*
 * Starts the mod once through the LiteLoader launcher, joins a world and spawns Alex and Steve.
 * Each test then feeds raw chat lines and reads back, by player name, the bubble text that
 * rendering draws. Before it starts, each test lets BUBBLE_TICKS ticks pass so that nothing said
 * in an earlier test is still shown.
 */
package com.zalmeren.chatbubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zalmeren.chatbubbles.litemod.LiteModChatBubbles;

import launcher.LiteLoaderLauncher;

/** The mod started as the loader starts it, in a world with the local player, Alex and Steve. */
public class ChatBubblesTest {
	private static boolean started;

	@BeforeClass
	public static void start() throws Exception {
		// The flag turns a second call into a no-op, so the world and the two players are set up
		// only once.
		if (started) {
			return;
		}
		started = true;
		// Loading must give exactly one mod; none or more fails the whole class before any world
		// is joined.
		assertEquals(1, LiteLoaderLauncher.loadMods().getLoadedMods().size());
		LiteLoaderLauncher.startGame();
		LiteLoaderLauncher.joinWorld();
		LiteLoaderLauncher.spawnPlayer("Alex", 2, 64, 5);
		LiteLoaderLauncher.spawnPlayer("Steve", -3, 64, 6);
		LiteLoaderLauncher.runTicks(20);
	}

	/** Runs until every bubble is gone, so each test starts with none. */
	private static void expireAll() {
		LiteLoaderLauncher.runTicks((int) ChatBubbles.BUBBLE_TICKS);
	}

	@Test
	public void playerMessageShowsOverThatPlayerOnly() {
		expireAll();
		// The section-sign codes around the name and at the end are stripped before matching, so
		// the bubble belongs to Alex and its text has no codes in it.
		LiteLoaderLauncher.chat("<\u00a7eAlex\u00a7r> Hi Steve, over here!\u00a7r");
		Map<String, String> drawn = LiteLoaderLauncher.renderPlayers();
		assertEquals("Hi Steve, over here!", drawn.get("Alex"));
		assertNull(drawn.get("Steve"));

		// lines that are no player's message
		LiteLoaderLauncher.chat("\u00a7e[Server] <Steve> is away\u00a7r");
		LiteLoaderLauncher.chat("Steve joined the game");
		LiteLoaderLauncher.chat("<Steve>   ");
		// None of the three lines above matches the whole-line pattern. The server line starts
		// with '[', the join line has no angle brackets, and the '<Steve>' line has no non-space
		// text after the name, so Steve still has no bubble and Alex keeps his.
		LiteLoaderLauncher.runTicks(1);
		drawn = LiteLoaderLauncher.renderPlayers();
		assertNull(drawn.get("Steve"));
		assertEquals("Hi Steve, over here!", drawn.get("Alex"));
	}

	@Test
	public void bubbleGoesAwayOnceItsTimeIsOver() {
		expireAll();
		LiteLoaderLauncher.chat("<Steve> first");
		LiteLoaderLauncher.runTicks(40);
		// a newer message replaces the bubble and its time starts again
		LiteLoaderLauncher.chat("<Steve> On my way");
		// Counting from the second message, and with world time moving one per tick, the age after
		// BUBBLE_TICKS - 1 = 99 ticks is 99, below 100, so the bubble is still drawn. One more
		// tick brings the age to 100, and the expiry check removes it.
		LiteLoaderLauncher.runTicks((int) ChatBubbles.BUBBLE_TICKS - 1);
		assertEquals("On my way", LiteLoaderLauncher.renderPlayers().get("Steve"));
		LiteLoaderLauncher.runTicks(1);
		assertNull(LiteLoaderLauncher.renderPlayers().get("Steve"));
	}

	@Test
	public void lineReceivedBeforeTheFirstTickInANewWorldIsShown() {
		expireAll();
		// The line arrives in the freshly joined world before any tick and is stamped with that
		// world's time, so the first tick's expiry check has to keep it.
		LiteLoaderLauncher.joinWorld();
		LiteLoaderLauncher.spawnPlayer("Alex", 2, 64, 5);
		LiteLoaderLauncher.spawnPlayer("Steve", -3, 64, 6);
		LiteLoaderLauncher.chat("<Alex> just arrived");
		LiteLoaderLauncher.runTicks(1);
		assertEquals("just arrived", LiteLoaderLauncher.renderPlayers().get("Alex"));
	}

	@Test
	public void initKeepsWhetherAllPluginClassesExist() throws Exception {
		// The flag is private, so it is read by reflection from the loaded instance.
		Field hasVoxelPlugins = LiteModChatBubbles.class.getDeclaredField("hasVoxelPlugins");
		hasVoxelPlugins.setAccessible(true);
		// the test class path holds all four packet library classes
		assertTrue(hasVoxelPlugins.getBoolean(LiteModChatBubbles.instance));
		// The check works by loading the name, so a class that is absent from the same package
		// gives false.
		assertFalse(ReflectionUtils.classExists("com.evterex.voxelpacket.client.Missing"));
	}
}
