/*
 * Supplies the TranslateViewModel class-name key, throwing NullPointerException if the source
 * returns null.
 */
package com.peldatec.scanandtranslate.ui.translate;

import dagger.internal.Preconditions;

public final class TranslateViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(TranslateViewModelKeys.viewModelClassName());
  }
}
