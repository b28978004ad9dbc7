/*
 * A singleton that returns an activity window's current bounds, taken from the WindowManager's
 * current window metrics.
 */
package app.window;

import android.app.Activity;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class WindowBoundsProvider {
   public static final WindowBoundsProvider instance = new WindowBoundsProvider();

   private WindowBoundsProvider() {
   }

   /**
    * The bounds are read fresh on each call from the current metrics, so a resized window is
    * reflected in the result.
    */
   public final Rect getBounds2(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
      Intrinsics.checkNotNullExpressionValue(bounds, "activity.windowManager.currentWindowMetrics.bounds");
      return bounds;
   }
}
