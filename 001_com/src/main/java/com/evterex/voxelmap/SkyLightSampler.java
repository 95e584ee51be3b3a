/*
 * Sampler that passes the position straight to blockAccess.c(pos) and returns its int unchanged.
 */
package com.evterex.voxelmap;

import unnamed.aig;
import unnamed.cj;

final class SkyLightSampler
  implements Sampler
{
  @SuppressWarnings("UnusedDeclaration")
  private static final String CLASS_ID = "CL_00002147";
  
  public final int sample(aig blockAccess, cj pos)
  {
    return blockAccess.c(pos);
  }
}
