/*
 * An immutable value that holds a window's bounds inside a Bounds object, so its equality and
 * hashing follow that object rather than Rect.
 */
package app.window;

import android.graphics.Rect;

import geometry.Bounds;

import kotlin.jvm.internal.Intrinsics;

public final class WindowMetrics {
   private final Bounds _bounds;

   public WindowMetrics(Rect bounds) {
      this(new Bounds(bounds));
   }

   public WindowMetrics(Bounds _bounds) {
      Intrinsics.checkNotNullParameter(_bounds, "_bounds");
      this._bounds = _bounds;
   }

   public final Rect getBounds() {
      return this._bounds.a();
   }

   /**
    * Uses an exact class comparison, so an instance equals only another WindowMetrics whose Bounds
    * are equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Intrinsics.areEqual(WindowMetrics.class, other.getClass())) {
         WindowMetrics o = (WindowMetrics)other;
         return Intrinsics.areEqual(this._bounds, o._bounds);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this._bounds.hashCode();
   }

   @Override
   public String toString() {
      return "WindowMetrics { bounds: " + this.getBounds() + " }";
   }
}
