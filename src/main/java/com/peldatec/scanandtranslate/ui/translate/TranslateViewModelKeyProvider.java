package com.peldatec.scanandtranslate.ui.translate;

import hf.d_2;

public final class TranslateViewModelKeyProvider implements bg.a_2 {
  public static String getViewModelKey() {
    // The key is derived from the class name string, so it changes if that name changes.
    return d_2.d(TranslateViewModelKeys.viewModelClassName());
  }
}
