package animation;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cg.n_2;

import og.l_2;

public final class AnimationHelper {
    public static final AnimationHelper instance = new AnimationHelper();

    private AnimationHelper() {
    }

    public final void startSlideAnimation(View view, AnimationType animationType) {
        float fromYDelta;
        float endY;
        l_2.f(view, "<this>");
        l_2.f(animationType, "animationType");
        if (animationType instanceof AnimationType.AnimationTop) {
            fromYDelta = 0.0f;
        } else if (animationType instanceof AnimationType.AnimationBottom) {
            // measure(0, 0) uses UNSPECIFIED specs, so the height comes from content even before
            // layout.
            view.measure(0, 0);
            fromYDelta = -view.getMeasuredHeight();
        } else {
            throw new n_2();
        }
        if (animationType instanceof AnimationType.AnimationTop) {
            view.measure(0, 0);
            endY = -view.getMeasuredHeight();
        } else if (animationType instanceof AnimationType.AnimationBottom) {
            endY = 0.0f;
        } else {
            throw new n_2();
        }
        // For a 120 px view, Top moves Y from 0 to -120 and Bottom moves Y from -120 to 0.
        TranslateAnimation toggleAnimation = new TranslateAnimation(0.0f, 0.0f, fromYDelta, endY);
        toggleAnimation.setDuration(animationType.getDurationMillis());

        AnimationCallbacks animationCallbacks = new AnimationCallbacks(animationType);
        toggleAnimation.setAnimationListener(animationCallbacks);

        view.startAnimation(toggleAnimation);
    }
}
