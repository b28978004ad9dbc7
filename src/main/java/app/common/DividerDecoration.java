/*
 * RecyclerView decoration that draws the theme's listDivider drawable along the bottom of each
 * child, inset 8 dp from both sides. getItemOffsets reserves space equal to the drawable's
 * intrinsic height under every item, and onDraw paints the divider into that space. Children
 * tagged no_decorator still get the space but no line. When the divider is null, for example after
 * setDivider(null), there is no offset and nothing is drawn.
 */
package app.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Rect bounds;

    private final Context context;

    private Drawable divider;

    public DividerDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.bounds = new Rect();
        // The drawable is read from the current theme's listDivider attribute and can be null when
        // the theme defines none.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr…roid.R.attr.listDivider))");
        this.divider = typedArrayObtainStyledAttributes.getDrawable(0);
        typedArrayObtainStyledAttributes.recycle();
    }

    private final void drawDividers(Canvas canvas, RecyclerView recyclerView) {
        // Saving here and restoring at the end keeps the clip rectangle from affecting later
        // drawing on this canvas.
        canvas.save();
        int left;
        int right;
        // With clipToPadding, dividers stay within the padded area and are clipped to it;
        // otherwise they span the full view width minus the 8 dp insets.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft() + ContextHelper.dpToPx(8);
            right = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - ContextHelper.dpToPx(8);
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0 + ContextHelper.dpToPx(8);
            right = recyclerView.getWidth() - ContextHelper.dpToPx(8);
        }
        int childCount = recyclerView.getChildCount();
        int i = 0;
        while (i < childCount) {
            int next = i + 1;
            View childAt = recyclerView.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "recyclerView.getChildAt(i)");
            // Children tagged "no_decorator" get no divider
            if (childAt.getTag() == null || !Intrinsics.areEqual(childAt.getTag(), "no_decorator")) {
                // These bounds include decoration and margins, so the divider lands in the bottom
                // offset that getItemOffsets reserved.
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Adding translationY makes each divider follow its item while the item is
                // animated.
                int bottom = this.bounds.bottom + kotlin.math.MathKt.roundToInt(childAt.getTranslationY());
                Drawable drawable = this.divider;
                Intrinsics.checkNotNull(drawable);
                // The divider ends at the item's bottom edge; for example, a bottom of 300 and an
                // intrinsic height of 2 draw it from 298 to 300.
                int top = bottom - drawable.getIntrinsicHeight();
                Drawable drawable2 = this.divider;
                Intrinsics.checkNotNull(drawable2);
                drawable2.setBounds(left, top, right, bottom);
                Drawable drawable3 = this.divider;
                Intrinsics.checkNotNull(drawable3);
                drawable3.draw(canvas);
            }
            i = next;
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Drawable drawable = this.divider;
        // A non-null divider reserves only a bottom offset of its height, and a null divider
        // leaves the offset at zero on every side.
        if (drawable == null) {
            drawable = null;
        } else {
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        }
        if (drawable == null) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Drawing is skipped until a layout manager is attached and while there is no divider.
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }
        drawDividers(canvas, recyclerView);
    }

    public final void setDivider(Drawable drawable) {
        this.divider = drawable;
    }
}
