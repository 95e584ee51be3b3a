package com.evterex.voxelmap.util;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.aji;

/**
 * Holds integer representations of Minecraft Block IDs.
 */
public final class BlockIds
{
    /**
     * Equals 0 - Air.
     */
    public static int airId = 0;
    /**
     * Equals 36 - Piston Extension.
     */
    public static int pistonExtensionId = 36;
    /**
     * Equals 9 - Water.
     */
    public static int waterId = 9;
    /**
     * Equals 8 - Flowing Water.
     */
    public static int flowingWaterId = 8;
    /**
     * Equals 11 - Lava.
     */
    public static int lavaId = 11;
    /**
     * Flowing Lava.
     */
    private static int flowingLavaId;
    /**
     * Ice.
     */
    private static int iceId;
    /**
     * Equals 2 - Grass.
     */
    public static int grassId = 2;
    /**
     * Equals 18 - Leaves.
     */
    public static int leavesId = 18;
    /**
     * Equals 31 - TallGrass.
     */
    public static int tallGrassId = 31;
    /**
     * Equals 83 - Reeds.
     */
    public static int reedsId = 83;
    /**
     * Equals 106 - Vine.
     */
    public static int vineId = 106;
    /**
     * Equals 111 - Water Lily.
     */
    public static int waterLilyId = 111;
    /**
     * Equals 161 - Leaves2.
     */
    public static int leaves2Id = 161;
    /**
     * Equals 175 - Double Plant.
     */
    public static int doublePlantId = 175;
    /**
     * Equals 30 - Web.
     */
    public static int webId = 30;
    /**
     * Equals 55 - Redstone Wire.
     */
    public static int redstoneWireId = 55;
    /**
     * Equals 63 - Standing Sign.
     */
    public static int standingSignId = 63;
    /**
     * Equals 64 - Wooden Door.
     */
    public static int woodenDoorId = 64;
    /**
     * Equals 65 - Ladder.
     */
    public static int ladderId = 65;
    /**
     * Equals 68 - Wall Sign.
     */
    public static int wallSignId = 68;
    /**
     * Equals 71 - Iron Door.
     */
    public static int ironDoorId = 71;
    /**
     * Equals 77 - Stone Button.
     */
    public static int stoneButtonId = 77;
    /**
     * Equals 85 - Fence.
     */
    public static int fenceId = 85;
    /**
     * Equals 107 - Fence Gate.
     */
    public static int fenceGateId = 107;
    /**
     * Equals 113 - Nether Brick Fence.
     */
    public static int netherBrickFenceId = 113;
    /**
     * Equals 139 - Cobblestone Wall.
     */
    public static int cobblestoneWallId = 139;
    /**
     * Equals 143 - Wooden Button.
     */
    public static int woodenButtonId = 143;
    /**
     * A set of the Block IDs of grass, leaves, plants, vines, water lilies and water.
     */
    public static HashSet biomeColoredBlockIds;
    private static Integer[] biomeColoredBlockIdArray = {
            BlockIds.grassId,
            BlockIds.leavesId,
            BlockIds.tallGrassId,
            BlockIds.reedsId,
            BlockIds.vineId,
            BlockIds.waterLilyId,
            BlockIds.leaves2Id,
            BlockIds.doublePlantId,
            BlockIds.waterId,
            BlockIds.flowingWaterId};
    /**
     * An Array of the Block IDs of signs, doors, ladders, buttons, fences, walls and vines.
     */
    public static Integer[] fixtureBlockIds = {
            BlockIds.standingSignId,
            BlockIds.woodenDoorId,
            BlockIds.ladderId,
            BlockIds.wallSignId,
            BlockIds.ironDoorId,
            BlockIds.stoneButtonId,
            BlockIds.fenceId,
            BlockIds.vineId,
            BlockIds.fenceGateId,
            BlockIds.netherBrickFenceId,
            BlockIds.cobblestoneWallId,
            BlockIds.woodenButtonId };

    /**
     * Looks up the Block IDs in the block registry and rebuilds the ID collections.
     */
    public static void initBlockIds()
    {
    	airId = aji.c.b(aji.c.a("minecraft:air"));
    	pistonExtensionId = aji.c.b(aji.c.a("minecraft:piston_extension"));
        waterId = aji.c.b(aji.c.a("minecraft:water"));
        flowingWaterId = aji.c.b(aji.c.a("minecraft:flowing_water"));
        lavaId = aji.c.b(aji.c.a("minecraft:lava"));
        aji.c.b(aji.c.a("minecraft:flowing_lava"));
        aji.c.b(aji.c.a("minecraft:ice"));
        grassId = aji.c.b(aji.c.a("minecraft:grass"));
        leavesId = aji.c.b(aji.c.a("minecraft:leaves"));
        tallGrassId = aji.c.b(aji.c.a("minecraft:tallgrass"));
        reedsId = aji.c.b(aji.c.a("minecraft:reeds"));
        vineId = aji.c.b(aji.c.a("minecraft:vine"));
        waterLilyId = aji.c.b(aji.c.a("minecraft:waterlily"));
        leaves2Id = aji.c.b(aji.c.a("minecraft:leaves2"));
        doublePlantId = aji.c.b(aji.c.a("minecraft:double_plant"));
        biomeColoredBlockIdArray =
        	new Integer[] {
                    BlockIds.grassId,
                    BlockIds.leavesId,
                    BlockIds.tallGrassId,
                    BlockIds.reedsId,
                    BlockIds.vineId,
                    BlockIds.waterLilyId,
                    BlockIds.leaves2Id,
                    BlockIds.doublePlantId,
                    BlockIds.waterId,
                    BlockIds.flowingWaterId };
        biomeColoredBlockIds = new HashSet<Integer>(Arrays.asList(biomeColoredBlockIdArray));

        webId = aji.c.b(aji.c.a("minecraft:web"));
        standingSignId = aji.c.b(aji.c.a("minecraft:standing_sign"));
        woodenDoorId = aji.c.b(aji.c.a("minecraft:wooden_door"));
        ladderId = aji.c.b(aji.c.a("minecraft:ladder"));
        wallSignId = aji.c.b(aji.c.a("minecraft:wall_sign"));
        ironDoorId = aji.c.b(aji.c.a("minecraft:iron_door"));
        stoneButtonId = aji.c.b(aji.c.a("minecraft:stone_button"));
        fenceId = aji.c.b(aji.c.a("minecraft:fence"));
        fenceGateId = aji.c.b(aji.c.a("minecraft:fence_gate"));
        netherBrickFenceId = aji.c.b(aji.c.a("minecraft:nether_brick_fence"));
        cobblestoneWallId = aji.c.b(aji.c.a("minecraft:cobblestone_wall"));
        woodenButtonId = aji.c.b(aji.c.a("minecraft:wooden_button"));
        fixtureBlockIds =
        	new Integer[] {
                    BlockIds.standingSignId,
                    BlockIds.woodenDoorId,
                    BlockIds.ladderId,
                    BlockIds.wallSignId,
                    BlockIds.ironDoorId,
                    BlockIds.stoneButtonId,
                    BlockIds.fenceId,
                    BlockIds.vineId,
                    BlockIds.fenceGateId,
                    BlockIds.netherBrickFenceId,
                    BlockIds.cobblestoneWallId,
                    BlockIds.woodenButtonId };
    }

    /**
     * Encode a block id and its metadata as a single int.
     */
    public static int encodeBlockState(int id, int metadata) {
        return id + (metadata << 12);
    }

    /**
     * Decode the block id for the encoded value.
     */
    public static int getBlockId(int blockState) {
        return blockState & 0xFFF;
    }

    /**
     * Decode the block for the encoded value.
     */
    public static aji getBlockById(int blockState) {
        return aji.e(blockState & 0xFFF);
    }

    /**
     * Decode the metadata for the encoded value.
     */
    public static int getMetadata(int blockState) {
        return (blockState >> 12) & 0xF;
    }
}
