/*
 * Contract for reading one int from a block access at a position.
 */
package com.evterex.voxelmap;

import unnamed.aig;
import unnamed.cj;

abstract interface Sampler
{
  public abstract int sample(aig blockAccess, cj pos);
}
