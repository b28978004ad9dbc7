/*
 * A singleton that reports whether an activity is currently in multi-window mode, such as split
 * screen, by asking the activity directly.
 */
package app.window;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiWindowChecker {
   public static final MultiWindowChecker instance = new MultiWindowChecker();

   private MultiWindowChecker() {
   }

   public final boolean isInMultiWindow(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      return activity.isInMultiWindowMode();
   }
}
