/*
 * Shows red, blue and white swatches, each paired with a check-mark view. Init shows the mark for
 * the border constant stored in SettingsType. Each swatch click hides the other two marks and
 * shows its own, so only the clicked one stays visible. currentSelectedColorConstant maps the
 * visible mark back to its constant.
 */
package com.peldatec.scanandtranslate.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.settings.SettingsType

class SelectBorderColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val red: View
    private val blue: View
    private val white: View

    private val redDone: View
    private val blueDone: View
    private val whiteDone: View

    // Border color constants: -3 blue, -2 white, -1 red
    val currentSelectedColorConstant: Int
        get() = when {
            blueDone.isVisible -> -3
            whiteDone.isVisible -> -2
            else -> -1
        }

    init {
        inflate(context, R.layout.alert_select_color, this)

        red = findViewById(R.id.alert_select_color_red)
        blue = findViewById(R.id.alert_select_color_blue)
        white = findViewById(R.id.alert_select_color_white)

        redDone = findViewById<ImageView>(R.id.alert_select_color_red_done)
        blueDone = findViewById<ImageView>(R.id.alert_select_color_blue_done)
        whiteDone = findViewById(R.id.alert_select_color_white_done)

        // Any stored value other than -3 or -2 shows the red mark, which matches the getter's
        // fallback.
        when (SettingsType.getBorderConstant(context)) {
            -3 -> blueDone.isVisible = true
            -2 -> whiteDone.isVisible = true
            else -> redDone.isVisible = true
        }

        // Clicks only change which mark is visible; no setting is written here.
        white.setOnClickListener {
            redDone.isVisible = false
            blueDone.isVisible = false
            whiteDone.isVisible = true
        }

        blue.setOnClickListener {
            redDone.isVisible = false
            whiteDone.isVisible = false
            blueDone.isVisible = true
        }

        red.setOnClickListener {
            blueDone.isVisible = false
            whiteDone.isVisible = false
            redDone.isVisible = true
        }
    }
}
