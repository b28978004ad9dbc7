/*
 * A singleton that fills the given Point with the display's real size in pixels, as
 * Display.getRealSize reports it.
 */
package app.window;

import android.graphics.Point;
import android.view.Display;

import kotlin.jvm.internal.Intrinsics;

public final class DisplaySizeProvider {
   public static final DisplaySizeProvider instance = new DisplaySizeProvider();

   private DisplaySizeProvider() {
   }

   /**
    * Writes into the caller's Point rather than returning a new one, so the caller can reuse the
    * same object.
    */
   public final void getRealSize(Display display, Point point) {
      Intrinsics.checkNotNullParameter(display, "display");
      Intrinsics.checkNotNullParameter(point, "point");
      display.getRealSize(point);
   }
}
