/*
 * Base view for the editor's bottom submenus. show stores the callback that subclasses forward
 * user input to. It then fades the given container out over 50 ms, replaces its children with this
 * view and fades it back in over 100 ms.
 */
package com.peldatec.scanandtranslate.editorutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.peldatec.scanandtranslate.interfaces.EditorMenuInterface;

public class BottomSubmenuView extends LinearLayout {

    /**
     * Stays null until show is called, so every subclass checks it before forwarding input.
     */
    EditorMenuInterface editorMenuInterface;

    public BottomSubmenuView(Context context) {
        super(context);
    }

    public void show(EditorMenuInterface editorMenuInterface, FrameLayout rootFrameLayout){
        this.editorMenuInterface = editorMenuInterface;
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(rootFrameLayout, "alpha", 0f);
        objectAnimator1.setDuration(50);
        // Starting another alpha animator on the same container cancels this one. The cancel
        // handler then removes the listeners, so the cancelled fade-out never swaps its view in.
        objectAnimator1.setAutoCancel(true);
        objectAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootFrameLayout.removeAllViews();
                rootFrameLayout.addView(BottomSubmenuView.this);

                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(rootFrameLayout, "alpha", 1f);
                objectAnimator1.setDuration(100);
                objectAnimator1.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Android calls onAnimationEnd after onAnimationCancel. Removing the listeners
                // here keeps the end handler from running for a cancelled fade.
                animation.removeAllListeners();
            }
        });
        objectAnimator1.start();
    }
}
