/*
 * A singleton whose four methods each check that the DisplayCutout is not null and then return one
 * side of its safe inset, in pixels.
 */
package app.window;

import android.view.DisplayCutout;

import kotlin.jvm.internal.Intrinsics;

public final class CutoutInsets {
   public static final CutoutInsets instance = new CutoutInsets();

   private CutoutInsets() {
   }

   /**
    * The distance in pixels from the bottom edge that content must stay clear of to avoid the
    * cutout.
    */
   public final int getSafeInsetBottom(DisplayCutout displayCutout) {
      Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
      return displayCutout.getSafeInsetBottom();
   }

   public final int getSafeInsetLeft(DisplayCutout displayCutout) {
      Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
      return displayCutout.getSafeInsetLeft();
   }

   public final int getSafeInsetRight(DisplayCutout displayCutout) {
      Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
      return displayCutout.getSafeInsetRight();
   }

   public final int getSafeInsetTop(DisplayCutout displayCutout) {
      Intrinsics.checkNotNullParameter(displayCutout, "displayCutout");
      return displayCutout.getSafeInsetTop();
   }
}
