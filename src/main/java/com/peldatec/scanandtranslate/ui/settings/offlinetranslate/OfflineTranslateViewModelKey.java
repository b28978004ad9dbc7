/*
 * Returns OfflineTranslateViewModel's fully qualified class name as a key, throwing if it is null.
 */
package com.peldatec.scanandtranslate.ui.settings.offlinetranslate;

import dagger.internal.Preconditions;

public final class OfflineTranslateViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(OfflineTranslateViewModelName.getName());
  }
}
