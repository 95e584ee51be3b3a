package com.evterex.voxelmap.cache;

/**
 * World map state kept between openings: zoom and its bounds, the centre, what is drawn.
 */
public class MapOptions {
  public float zoom = 4.0F;
  public float minZoom = 0.5F;
  public float maxZoom = 16.0F;
  public int mapX = 0;
  public int mapZ = 0;
  public boolean showWaypoints = true;
  public boolean showWaypointNames = true;
  /** Also write each region's image as a PNG when it is saved. */
  public boolean saveImages = false;
}
