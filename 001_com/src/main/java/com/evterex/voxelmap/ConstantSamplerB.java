/*
 * Sampler whose result comes only from ahq.b(); the block access and position passed in are
 * ignored.
 */
package com.evterex.voxelmap;

import unnamed.ahq;
import unnamed.aig;
import unnamed.cj;

final class ConstantSamplerB
  implements Sampler
{
  @SuppressWarnings("UnusedDeclaration")
  private static final String CLASS_ID = "CL_00002149";
  
  public final int sample(aig blockAccess, cj pos)
  {
    return ahq.b();
  }
}
