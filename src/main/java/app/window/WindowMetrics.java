package app.window;

import android.graphics.Rect;

import geometry.a_2;

import og.l_2;

/**
 * Value object whose identity is its bounds alone; equal bounds mean equal metrics.
 */
public final class WindowMetrics {
   private final a_2 _bounds;

   public WindowMetrics(Rect bounds) {
      this(new a_2(bounds));
   }

   public WindowMetrics(a_2 _bounds) {
      l_2.f(_bounds, "_bounds");
      this._bounds = _bounds;
   }

   public final Rect getBounds() {
      return this._bounds.a();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && l_2.a(WindowMetrics.class, other.getClass())) {
         WindowMetrics o = (WindowMetrics)other;
         return l_2.a(this._bounds, o._bounds);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the same field that equals compares, keeping the two consistent.
      return this._bounds.hashCode();
   }

   @Override
   public String toString() {
      return "WindowMetrics { bounds: " + this.getBounds() + " }";
   }
}
