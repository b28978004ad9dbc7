package app.rating;

import android.content.SharedPreferences;

import cg.w_2;

import ng.l_2;

import og.m_2;

final class RateAlertShownEditor extends m_2 implements l_2 {
    public static final RateAlertShownEditor INSTANCE = new RateAlertShownEditor();

    RateAlertShownEditor() {
        super(1);
    }

    /**
     * Stores wall-clock milliseconds, so the value moves if the device clock changes. The single
     * shared instance holds no state.
     */
    public final void setRateAlertShown(SharedPreferences.Editor editor) {
        og.l_2.f(editor, "it");
        editor.putLong("DATE_OF_THE_LAST_DISPLAY_OF_THE_RATE_ALERT_KEY", System.currentTimeMillis());
    }

    @Override
    public Object invoke(Object p1) {
        setRateAlertShown((SharedPreferences.Editor) p1);
        return w_2.a;
    }
}
