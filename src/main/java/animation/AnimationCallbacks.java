/*
 * Adapts an AnimationType to Android's animation listener, running the type's optional start and
 * end actions when the animation starts and ends.
 */
package animation;

import android.view.animation.Animation;

import kotlin.Unit;

public final class AnimationCallbacks implements Animation.AnimationListener {
    /**
     * Read on each callback, so the actions come from this one type for the listener's whole life.
     */
    final AnimationType animationType;

    AnimationCallbacks(AnimationType animationType) {
        this.animationType = animationType;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        kotlin.jvm.functions.Function0<Unit> action = animationType.getOnAnimationStart();
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        kotlin.jvm.functions.Function0<Unit> action = animationType.getOnAnimationEnd();
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Repeats trigger nothing, because AnimationType has no repeat action.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
