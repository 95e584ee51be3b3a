package com.zalmeren.betterclouds;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mumfrey.liteloader.transformers.event.EventInjectionTransformer;

import launcher.LiteLoaderLauncher;
import unnamed.bao;
import unnamed.bbj;
import unnamed.blk;

public class BetterCloudsTest {

	private static final List<String> DRAWN_NORMALLY = Arrays.asList("sky", "clouds", "terrain", "water", "hand");
	private static final List<String> DRAWN_BEFORE_HAND = Arrays.asList("sky", "terrain", "water", "clouds", "hand");

	private static LiteModBetterClouds mod;

	// Game settings with the cloud height offset that a graphics mod adds to them.
	public static class SettingsWithCloudHeight extends bbj {
		public float ofCloudsHeight = 0.5F;
	}

	@BeforeClass
	public static void loadOnce() throws Exception {
		if (mod == null) {
			LiteLoaderLauncher.registerTransformers(LiteLoaderLauncher.readModInfo());
			mod = (LiteModBetterClouds) LiteLoaderLauncher.load(LiteModBetterClouds.class.getName());
		}
	}

	// A game whose init is done, with the player in a world at the given height. The mod is loaded once, so the
	// offset it read from an earlier game is cleared first, as a newly loaded mod would have it.
	private static bao startGame(bbj settings, double playerY) {
		mod.ofCloudsHeight = 0;
		bao minecraft = new bao();
		minecraft.u = settings;
		LiteLoaderLauncher.initCompleted(minecraft);
		minecraft.h = new blk();
		minecraft.h.t = playerY;
		return minecraft;
	}

	private static List<String> drawFrame(bao minecraft) {
		LiteLoaderLauncher.frame(minecraft, 0.5F, true);
		return minecraft.p.drawn;
	}

	@Test
	public void loadsWithItsNameAndRegistersBothEvents() {
		assertEquals("BetterClouds 1.0.1", mod.getName() + " " + mod.getVersion());
		List<String> injections = new ArrayList<String>();
		for (EventInjectionTransformer.Injection injection : EventInjectionTransformer.getInjections()) {
			injections.add(injection.toString());
		}
		assertEquals(Arrays.asList(
				"event renderClouds (cancellable) in blt.a(Lbma;F)V, at the head -> [com.zalmeren.betterclouds.LiteModBetterClouds.renderCloudsCheck]",
				"event preRenderHand (cancellable) in blt.a(FJ)V, before the call qi.c(Ljava/lang/String;)V with \"hand\" -> [com.zalmeren.betterclouds.LiteModBetterClouds.preRenderHand]"),
				injections);
	}

	@Test
	public void belowTheCloudsTheyAreDrawnOnceJustBeforeTheHand() {
		assertEquals(DRAWN_BEFORE_HAND, drawFrame(startGame(new bbj(), 64)));
		assertEquals(DRAWN_NORMALLY, drawFrame(startGame(new bbj(), 200)));
	}

	@Test
	public void theCloudHeightFollowsTheSettingsOffsetWhereThereIsOne() {
		bao minecraft = startGame(new SettingsWithCloudHeight(), 150);
		assertEquals(192, mod.cloudHeight, 0);
		assertEquals(DRAWN_BEFORE_HAND, drawFrame(minecraft));

		startGame(new bbj(), 150);
		assertEquals(128, mod.cloudHeight, 0);
	}

}
