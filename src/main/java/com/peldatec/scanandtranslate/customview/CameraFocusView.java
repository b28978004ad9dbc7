/*
 * Draws a white stroked ring centred on a tap point of the camera preview for a short time. showAt
 * moves the view and schedules a delayed hide. onMeasure sizes the view to fit the ring, and
 * onDraw draws only while shown is set.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Focus ring of the camera preview (layout camera_view, under CameraPerformerV2), written from its
 * callers: drawn for a moment where the user tapped the preview.
 */
public class CameraFocusView extends View {
    private static final long SHOW_MILLIS = 800L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean shown;
    private final Runnable hide = () -> {
        shown = false;
        invalidate();
    };

    public CameraFocusView(Context context) {
        this(context, null);
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 32 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** Shows the ring at (x, y) of the preview. */
    public void showAt(float x, float y) {
        // The translation puts the view's centre on (x, y) in the parent's coordinates: with left
        // 0, width 132 and x 300, translationX is 234 and the centre lands at 300.
        setTranslationX(x - getLeft() - getWidth() / 2f);
        setTranslationY(y - getTop() - getHeight() / 2f);
        shown = true;
        // Dropping the pending hide gives each tap a full SHOW_MILLIS; otherwise an earlier tap's
        // hide would end the new ring early.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ring's diameter plus the stroke width, so the stroke's outer half is not clipped: at
        // density 2 this is 2 × 64 + 4 = 132 px.
        int size = (int) (2 * radius + paint.getStrokeWidth());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
