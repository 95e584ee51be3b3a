// Present on the test class path so the mod finds every packet library class it looks for.
package com.evterex.voxelpacket.client;

public class VoxelPacketClient {
}
