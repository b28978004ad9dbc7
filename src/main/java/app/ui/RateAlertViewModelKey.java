/*
 * Supplies the RateAlertViewModel class name as a key, and fails at once if the supplied name is
 * null.
 */
package app.ui;

import dagger.internal.Preconditions;

public final class RateAlertViewModelKey {
   public static String getViewModelKey() {
      return Preconditions.checkNotNullFromProvides(RateAlertViewModelName.getClassName());
   }
}
