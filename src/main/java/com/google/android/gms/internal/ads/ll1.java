/*
 * Provider that returns a set holding one w81, built from the em1 of provider b and the kf0.a
 * executor, when flag w4 is on, and an empty set otherwise.
 */
package com.google.android.gms.internal.ads;

import client.FlagRegistry;

import java.util.Collections;
import java.util.Set;

public final class ll1 implements d44 {

  private final r44 a;
  private final r44 b;

  public ll1(r44 a, r44 b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final Object zzb() {
    za3 executor = kf0.a;
    m44.b(executor);
    em1 em = ((fm1) this.b).zzb();
    Set set;
    if ((Boolean) FlagRegistry.getInstance().get(wq.w4)) {
      set = Collections.singleton(new w81(em, executor));
    } else {
      set = Collections.emptySet();
    }
    m44.b(set);
    return set;
  }
}
