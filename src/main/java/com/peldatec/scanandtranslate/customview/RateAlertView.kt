/*
 * Inflates a rating prompt into this frame: a five-column grid backed by RateAlertAdapter, plus a
 * message built from a template. Taps in the grid are forwarded through selectedPositionChanged,
 * and the current choice is read back from the adapter.
 */
package com.peldatec.scanandtranslate.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.adapters.RateAlertAdapter
import com.peldatec.scanandtranslate.utils.Utils

class RateAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    private val rateAlertAdapter: RateAlertAdapter

    /**
     * The adapter's callback reads this property at each tap, so a listener assigned after
     * construction still receives taps.
     */
    var selectedPositionChanged: ((Int) -> Unit)? = null
    /**
     * Delegates to the adapter, which holds the selection state.
     */
    val selectedPositionOrNull: Int? get() = rateAlertAdapter.selected

    init {
        inflate(context, R.layout.alert_rate, this)

        recyclerView = findViewById(R.id.rate_alert_recyclerview)
        rateAlertAdapter = RateAlertAdapter { position ->
            selectedPositionChanged?.invoke(position)
        }

        recyclerView.run {
            layoutManager = GridLayoutManager(context, 5)
            adapter = rateAlertAdapter
        }

        val textView = findViewById<TextView>(R.id.rate_alert_text)
        val textTemplate = context.getString(R.string.if_you_ike_our_app_please_take_a_moment_to_rate_us)
        // The string resource is a format template, and the application name fills its
        // placeholder.
        textView.text = String.format(textTemplate, Utils.getApplicationName(context))
    }
}
