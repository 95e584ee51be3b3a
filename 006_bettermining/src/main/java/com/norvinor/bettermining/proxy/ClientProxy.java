/*
 * Client-side proxy that replaces the base class's empty renderer hook with render registration
 * for the mod's items and then its blocks.
 */
package com.norvinor.bettermining.proxy;

import com.norvinor.bettermining.block.BetterMiningBlocks;
import com.norvinor.bettermining.item.BetterMiningItems;

public class ClientProxy extends CommonProxy {

    @Override
    public void registerRenderers() {
        BetterMiningItems.registerRenders();
        BetterMiningBlocks.registerRenders();
    }
}
