/*
 * Callback interface that receives a single AdResult through s.
 */
package com.google.android.gms.internal.ads;

import client.AdResult;

public interface l11 {

  void s(AdResult adResult);
}
