package animation;

import android.view.animation.Animation;

import cg.w_2;

/**
 * Forwards start and end events to the optional callbacks of the type; repeats are ignored.
 */
public final class AnimationCallbacks implements Animation.AnimationListener {
    final AnimationType animationType;

    AnimationCallbacks(AnimationType animationType) {
        this.animationType = animationType;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The callback is read at the event itself; null means there is nothing to run.
        ng.a_2<w_2> action = animationType.getOnAnimationStart();
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ng.a_2<w_2> action = animationType.getOnAnimationEnd();
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
