package com.evterex.voxelmap;

import launcher.LiteLoaderLauncher;

import unnamed.bsu;

/** Starts the 1.8 stand-in game once for all test classes of the module. */
final class GameOnce {

    private static bsu mc;

    private GameOnce() {
    }

    static synchronized bsu mc() throws Exception {
        if (mc == null) {
            LiteLoaderLauncher.loadMods();
            mc = LiteLoaderLauncher.startGame();
            LiteLoaderLauncher.joinWorld();
        }
        return mc;
    }

}
