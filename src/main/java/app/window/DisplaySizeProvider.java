package app.window;

import android.graphics.Point;
import android.view.Display;

import og.l_2;

/**
 * Stateless wrapper, so one shared instance serves all callers.
 */
public final class DisplaySizeProvider {
   public static final DisplaySizeProvider instance = new DisplaySizeProvider();

   private DisplaySizeProvider() {
   }

   public final void getRealSize(Display display, Point point) {
      l_2.f(display, "display");
      l_2.f(point, "point");
      // Writes the full display size into the caller's point in place; nothing is returned.
      display.getRealSize(point);
   }
}
