/*
 * Scatters the mod's eight ores through each chunk it is called for. Each ore gets one vein
 * attempt at a random column inside the chunk and a random height below MAX_HEIGHT.
 * WorldGenMinable then grows the vein from that point.
 */
package com.norvinor.bettermining.client;

import com.norvinor.bettermining.block.BetterMiningBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGenClient implements IWorldGenerator {
    // No sizes or counts are given for the ores: each gets one vein of 8 blocks per chunk, anywhere from
    // y 0 to 63, in place of stone
    private static final int VEIN_SIZE = 8;
    private static final int MAX_HEIGHT = 64;

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
        // The array is rebuilt on every call, and its order fixes which ore consumes which random
        // draws from the shared Random.
        Block[] ores = { BetterMiningBlocks.luckyCoalOre, BetterMiningBlocks.luckyIronOre, BetterMiningBlocks.luckyGoldOre,
                BetterMiningBlocks.luckyDiamondOre, BetterMiningBlocks.rubyOre, BetterMiningBlocks.sapphireOre,
                BetterMiningBlocks.mysticalOre, BetterMiningBlocks.chanceOre };
        for (Block ore : ores) {
            // Chunk coordinates are scaled to block coordinates, so chunkX 2 gives x from 32 to
            // 47. nextInt(MAX_HEIGHT) gives y from 0 to 63.
            BlockPos pos = new BlockPos(chunkX * 16 + random.nextInt(16), random.nextInt(MAX_HEIGHT), chunkZ * 16 + random.nextInt(16));
            new WorldGenMinable(ore.func_176223_P(), VEIN_SIZE).func_180709_b(world, random, pos);
        }
    }
}
