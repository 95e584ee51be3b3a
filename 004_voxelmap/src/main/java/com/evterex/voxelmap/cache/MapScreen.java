package com.evterex.voxelmap.cache;

import unnamed.bdw;

/**
 * The world map screen. While it is open, a loaded chunk rebuilds its whole tile.
 */
public class MapScreen extends bdw {
}
