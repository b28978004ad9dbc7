package app.window;

import android.app.Activity;
import android.graphics.Rect;

import og.l_2;

/**
 * Reports the area this activity's window occupies, not the whole display.
 */
public final class WindowBoundsProvider {
   public static final WindowBoundsProvider instance = new WindowBoundsProvider();

   private WindowBoundsProvider() {
   }

   public final Rect getBounds2(Activity activity) {
      l_2.f(activity, "activity");
      // In split-screen or freeform mode this is only the window's share of the screen; the call
      // needs API 30 or later.
      Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
      l_2.e(bounds, "activity.windowManager.currentWindowMetrics.bounds");
      return bounds;
   }
}
