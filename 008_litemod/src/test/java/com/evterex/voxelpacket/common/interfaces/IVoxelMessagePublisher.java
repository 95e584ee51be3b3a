// Present on the test class path so the mod finds every packet library class it looks for.
package com.evterex.voxelpacket.common.interfaces;

public interface IVoxelMessagePublisher {
}
