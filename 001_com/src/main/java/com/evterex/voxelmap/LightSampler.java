/*
 * Sampler that passes the position straight to blockAccess.b(pos) and returns its int unchanged.
 */
package com.evterex.voxelmap;

import unnamed.aig;
import unnamed.cj;

final class LightSampler
  implements Sampler
{
  @SuppressWarnings("UnusedDeclaration")
  private static final String CLASS_ID = "CL_00002148";
  
  public final int sample(aig blockAccess, cj pos)
  {
    return blockAccess.b(pos);
  }
}
