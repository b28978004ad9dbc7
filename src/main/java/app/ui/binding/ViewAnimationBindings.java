/*
 * Binding helper that starts a slide animation on a view whenever a non-null AnimationType is
 * bound to it.
 */
package app.ui.binding;

import android.view.View;

import animation.AnimationHelper;
import animation.AnimationType;

import kotlin.jvm.internal.Intrinsics;

/*! \class ViewAnimationBindings
    \brief Binding utils for build ui animation

*/
public final class ViewAnimationBindings {
   public static final ViewAnimationBindings instance;

   private ViewAnimationBindings() {
   }

   public static final void setAnimation( View $this$setAnimation, AnimationType animation) {
      Intrinsics.checkNotNullParameter($this$setAnimation, "<this>");
      // A null animation leaves the view untouched.
      if (animation != null) {
         // Resets any animation already attached before the new slide starts.
         if ($this$setAnimation.getAnimation() != null) {
            $this$setAnimation.getAnimation().reset();
         }

         AnimationHelper.instance.startSlideAnimation($this$setAnimation, animation);
      }

   }

   static {
      ViewAnimationBindings bindings = new ViewAnimationBindings();
      instance = bindings;
   }
}
