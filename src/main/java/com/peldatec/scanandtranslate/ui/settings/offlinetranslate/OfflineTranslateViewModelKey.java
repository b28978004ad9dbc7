package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

public final class OfflineTranslateViewModelKey implements bg.a_2 {
  public static String getKey() {
    // The key is derived from OfflineTranslateViewModelName, so a different name string gives a
    // different key.
    return hf.d_2.d(OfflineTranslateViewModelName.getName());
  }
}
