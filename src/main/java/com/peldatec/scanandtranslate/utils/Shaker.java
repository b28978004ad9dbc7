/*
 * Shakes a view horizontally with 19 alternating translationX steps whose swing grows, then fades,
 * followed by a 75 ms step back to zero.
 */
package com.peldatec.scanandtranslate.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class Shaker {
    private AnimatorSet set = new AnimatorSet();

    public Shaker(View view) {
        float x = -3f;

        ObjectAnimator[] animList = new ObjectAnimator[20];

        for (int i = 0; i < animList.length - 1; i++) {
            animList[i] = ObjectAnimator.ofFloat(view, "translationX", (i % 2 == 0) ? scaledOffset(x) : -scaledOffset(x));
            animList[i].setDuration(50);
            x += 2f / (1f * animList.length);
        }

        animList[animList.length - 1] = ObjectAnimator.ofFloat(view, "translationX", 0.0f);
        animList[animList.length - 1].setDuration(75);

        set.playSequentially(animList);
    }

    private int scaledOffset(float x) {
        float f = 15f;
        return (int)(f * decay(x));
    }

    public void shake() {
        set.start();
    }

    private float decay(float t) {
        // Equals -(t+1)(t+3). With x stepping by 0.1 from -3.0, offsets run 0, -2, and so on, up
        // to about 15 near x = -2.0, then down to 5 at x = -1.2.
        return -(t * t) - (4f * t) - 3f;
    }
}
