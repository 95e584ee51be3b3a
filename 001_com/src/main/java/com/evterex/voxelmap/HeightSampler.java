/*
 * Sampler that returns blockAccess.o(); pos is never read, so the result depends only on
 * blockAccess.
 */
package com.evterex.voxelmap;

import unnamed.aig;
import unnamed.cj;

final class HeightSampler
  implements Sampler
{
  @SuppressWarnings("UnusedDeclaration")
  private static final String CLASS_ID = "CL_00002146";
  
  public final int sample(aig blockAccess, cj pos)
  {
    return blockAccess.o();
  }
}
