/*
 * Draws a divider under each visible RecyclerView child, using the drawable from the theme's
 * listDivider attribute. getItemOffsets reserves the divider's intrinsic height below every item,
 * and onDraw paints the divider into that gap, inset 8 dp from each side and clipped to the
 * parent's padding when clipToPadding is set. Children tagged "no_decorator" keep the gap but get
 * no divider.
 */
package com.peldatec.scanandtranslate.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DarthkilerItemDecorator(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Scratch rectangle refilled for each child while drawing, so no Rect is allocated per frame.
     */
    private val mBounds = Rect()
    var mDivider: Drawable? = null

    init {
        // If the theme has no listDivider, mDivider stays null, and the decorator then neither
        // reserves space nor draws.
        val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        mDivider = array.getDrawable(0)
        array.recycle()
    }

    private fun drawItem(canvas: Canvas, parent: RecyclerView) {
        // Paired with restore below, so the clip set here does not affect later drawing on the
        // same canvas.
        canvas.save()
        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft + Utils.dpToPx(8)
            right = parent.width - parent.paddingRight - Utils.dpToPx(8)
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = Utils.dpToPx(8)
            right = parent.width - Utils.dpToPx(8)
        }

        val n = parent.childCount - 1
        for (i in 0..n) {
            val child = parent.getChildAt(i)

            // Children tagged "no_decorator" get no divider
            if (child.tag == null || child.tag != "no_decorator") {

                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Adding translationY keeps the divider under an item while it animates; e.g.
                // bounds bottom 300, translationY 2.4 and a 1 px divider give bottom 302 and top
                // 301.
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - mDivider!!.intrinsicHeight
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)

            }
        }

        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mDivider != null) {
            outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        drawItem(c, parent)
    }
}
