/*
 * Match condition that accepts only t00 items whose value read through t00.b equals the vx given
 * at construction.
 */
package com.google.android.gms.internal.ads;

import util.MatchCondition;

public final class o00 implements MatchCondition {
  public final vx a;

  public o00(vx a) {
    this.a = a;
  }

  @Override
  public final boolean apply(Object item) {
    vx expected = this.a;
    vx candidate = (vx) item;
    return (candidate instanceof t00) && t00.b((t00) candidate).equals(expected);
  }
}
