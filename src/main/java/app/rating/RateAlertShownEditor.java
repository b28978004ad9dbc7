/*
 * A stateless singleton editor step that stamps when the rate alert was last shown. Its invoke
 * casts the argument to SharedPreferences.Editor, writes the stamp and returns Unit, so it fits a
 * Function1 parameter.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RateAlertShownEditor extends Lambda implements Function1 {
    public static final RateAlertShownEditor INSTANCE = new RateAlertShownEditor();

    RateAlertShownEditor() {
        super(1);
    }

    public final void setRateAlertShown(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "it");
        // Stored as epoch milliseconds from the system clock.
        editor.putLong("DATE_OF_THE_LAST_DISPLAY_OF_THE_RATE_ALERT_KEY", System.currentTimeMillis());
    }

    @Override
    public Object invoke(Object p1) {
        setRateAlertShown((SharedPreferences.Editor) p1);
        return Unit.INSTANCE;
    }
}
