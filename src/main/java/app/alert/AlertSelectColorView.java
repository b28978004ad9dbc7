/*
 * Lets the user pick one of three border colors (red, blue or white) from an inflated layout and
 * reports the pick as an AppSettings.BorderColor. Each color view has a companion check-mark view,
 * and the visibility of those marks is the only selection state. The click handlers and
 * setSelectedColorConstant show one mark and hide the others, and getCurrentSelectedColorConstant
 * reads the marks back.
 */
package app.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.peldatec.scanandtranslate.R;

import app.menu.AppSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertSelectColorView extends FrameLayout {

    /**
     * The three tappable color views, each wired in the constructor to the handler for its own
     * color.
     */
    private final View redView;
    private final View blueView;
    private final View whiteView;
    /**
     * Check-mark views whose visibility is the current choice; getCurrentSelectedColorConstant
     * inspects only blue and white, so red is whatever remains.
     */
    private final View redDoneView;
    private final View blueDoneView;
    private final View whiteDoneView;

    public AlertSelectColorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must come before the lookups below, because it attaches the layout's children
        // to this view and findViewById searches only this view's own hierarchy.
        View.inflate(context, R.layout.alert_select_color, this);
        View findViewById = findViewById(R.id.alert_select_color_red);
        // Each lookup is checked against null at once, so a layout lacking one of these ids fails
        // during construction rather than later on a click.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.alert_select_color_red)");
        this.redView = findViewById;
        View findViewById2 = findViewById(R.id.alert_select_color_blue);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.alert_select_color_blue)");
        this.blueView = findViewById2;
        View findViewById3 = findViewById(R.id.alert_select_color_white);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.alert_select_color_white)");
        this.whiteView = findViewById3;
        View findViewById4 = findViewById(R.id.alert_select_color_red_done);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<ImageView>(…rt_select_color_red_done)");
        this.redDoneView = findViewById4;
        View findViewById5 = findViewById(R.id.alert_select_color_blue_done);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById<ImageView>(…t_select_color_blue_done)");
        this.blueDoneView = findViewById5;
        View findViewById6 = findViewById(R.id.alert_select_color_white_done);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.alert_select_color_white_done)");
        this.whiteDoneView = findViewById6;
        AlertSelectColorView alertSelectColorView = this;
        // Listeners go on the swatches, not on the marks, and each lambda hands this view to a
        // static handler.
        findViewById3.setOnClickListener(view -> AlertSelectColorView.onWhiteSelected(alertSelectColorView, view));
        findViewById2.setOnClickListener(view -> AlertSelectColorView.onBlueSelected(alertSelectColorView, view));
        findViewById.setOnClickListener(view -> AlertSelectColorView.onRedSelected(alertSelectColorView, view));
    }

    /**
     * @noinspection unused
     */
    public AlertSelectColorView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i2 replaces the attribute set with null and bit 4 replaces the style attribute
        // with 0, so a mask of 6 gives (context, null, 0); the marker argument is never read.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Hides the red and blue marks and then shows white; the clicked view argument is not used.
     */
    private static final void onWhiteSelected(AlertSelectColorView alertSelectColorView, View view) {
        Intrinsics.checkNotNullParameter(alertSelectColorView, "this$0");
        alertSelectColorView.redDoneView.setVisibility(View.GONE);
        alertSelectColorView.blueDoneView.setVisibility(View.GONE);
        alertSelectColorView.whiteDoneView.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as onWhiteSelected, leaving only the blue mark visible.
     */
    private static final void onBlueSelected(AlertSelectColorView alertSelectColorView, View view) {
        Intrinsics.checkNotNullParameter(alertSelectColorView, "this$0");
        alertSelectColorView.redDoneView.setVisibility(View.GONE);
        alertSelectColorView.whiteDoneView.setVisibility(View.GONE);
        alertSelectColorView.blueDoneView.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern again, leaving only the red mark visible.
     */
    private static final void onRedSelected(AlertSelectColorView alertSelectColorView, View view) {
        Intrinsics.checkNotNullParameter(alertSelectColorView, "this$0");
        alertSelectColorView.blueDoneView.setVisibility(View.GONE);
        alertSelectColorView.whiteDoneView.setVisibility(View.GONE);
        alertSelectColorView.redDoneView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts from red and overrides it only when the blue or white mark is visible. Blue is
     * checked first, so if both were visible blue would be returned. With no mark visible the
     * result is red.
     */
    public final AppSettings.BorderColor getCurrentSelectedColorConstant() {
        AppSettings.BorderColor borderColor = AppSettings.BorderColor.RED_COLOR;
        if (this.blueDoneView.getVisibility() == View.VISIBLE) {
            borderColor = AppSettings.BorderColor.BLUE_COLOR;
        } else if (this.whiteDoneView.getVisibility() == View.VISIBLE) {
            borderColor = AppSettings.BorderColor.WHITE_COLOR;
        }
        return borderColor;
    }

    /**
     * Hides the other two marks and shows the chosen one, so exactly one mark is visible. Any
     * value other than blue or white selects red.
     */
    public final void setSelectedColorConstant(AppSettings.BorderColor borderColor) {
        View view;
        Intrinsics.checkNotNullParameter(borderColor, "borderColorConstant");
        switch (borderColor) {
            case BLUE_COLOR:
                view = this.blueDoneView;
                break;
            case WHITE_COLOR:
                view = this.whiteDoneView;
                break;
            default:
                view = this.redDoneView;
                break;
        }
        // All three marks are hidden before the chosen one is shown; since view is one of the
        // three, showing first and hiding afterwards would leave nothing visible.
        this.redDoneView.setVisibility(View.GONE);
        this.blueDoneView.setVisibility(View.GONE);
        this.whiteDoneView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }
}
