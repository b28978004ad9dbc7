/*
 * Alert view that inflates its own layout with a title and positive and negative buttons, and
 * routes child views added to it into an inner container. Callers configure the title and buttons
 * after construction, and a null title or null negative text hides that element.
 */
package com.peldatec.scanandtranslate.alertutils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.peldatec.scanandtranslate.R

class CustomAlertView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the views below are looked up.
    init {
        inflate(context, R.layout.alert_layout, this)
    }

    /**
     * These lookups are declared after the init block, so they run once the layout is inflated;
     * placed above it, findViewById would find nothing.
     */
    private val container: FrameLayout = findViewById(R.id.alert_container)
    private val title: AppCompatTextView = findViewById(R.id.alert_title)
    private val positiveTextView: AppCompatTextView = findViewById(R.id.alert_positive)
    private val negativeTextView: AppCompatTextView = findViewById(R.id.alert_negative)

    /**
     * Children added with the one-argument addView land inside the alert container rather than
     * directly in this frame.
     */
    override fun addView(child: View) {
        container.addView(child)
    }

    fun setNegative(text: String?, runnable: () -> Unit) {
        negativeTextView.text = text
        // A null text hides the negative button, but the click listener is still attached.
        negativeTextView.visibility = if (text != null) View.VISIBLE else View.GONE
        negativeTextView.setOnClickListener { runnable() }
    }

    fun setPositive(text: String, runnable: () -> Unit) {
        positiveTextView.text = text
        positiveTextView.setOnClickListener { runnable() }
    }

    fun setTitle(title: String?) {
        this.title.text = title
        this.title.visibility = if (title != null) View.VISIBLE else View.GONE
    }
}
