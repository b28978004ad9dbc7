/*
 * Slides a view vertically by its own measured height, using the duration and actions of an
 * AnimationType. A top type moves the view from its place upward by its height; a bottom type
 * moves it from one height above back down to its place. The listener built here runs the type's
 * start and end actions.
 */
package animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationHelper {
    public static final AnimationHelper instance = new AnimationHelper();

    private AnimationHelper() {
    }

    public final void startSlideAnimation(View view, AnimationType animationType) {
        float fromYDelta;
        float endY;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(animationType, "animationType");
        if (animationType instanceof AnimationType.AnimationTop) {
            fromYDelta = 0.0f;
        } else if (animationType instanceof AnimationType.AnimationBottom) {
            // measure(0, 0) passes UNSPECIFIED specs, so the height is the view's own wanted
            // height, not its laid-out one; a 120 px result gives fromYDelta -120.
            view.measure(0, 0);
            fromYDelta = -view.getMeasuredHeight();
        } else {
            // Only the two nested variants are handled; any other subclass throws here.
            throw new NoWhenBranchMatchedException();
        }
        if (animationType instanceof AnimationType.AnimationTop) {
            view.measure(0, 0);
            endY = -view.getMeasuredHeight();
        } else if (animationType instanceof AnimationType.AnimationBottom) {
            endY = 0.0f;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // X stays 0 at both ends, and the Y deltas are relative to the view's layout position.
        TranslateAnimation toggleAnimation = new TranslateAnimation(0.0f, 0.0f, fromYDelta, endY);
        // This is 200 ms when the type was built with its default duration.
        toggleAnimation.setDuration(animationType.getDurationMillis());

        AnimationCallbacks animationCallbacks = new AnimationCallbacks(animationType);
        toggleAnimation.setAnimationListener(animationCallbacks);

        view.startAnimation(toggleAnimation);
    }
}
