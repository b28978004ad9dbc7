/*
 * Tracks, in a private preferences file, whether the user rated the app and how many translations
 * fell on the latest day, and decides from that whether to show the rate dialog. Every write goes
 * through edit, which hands a fresh editor to one of the Function1 editor classes and then applies
 * it.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class RatePreferences {

    private final Context context;

    public RatePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE, and the file is looked up again on each call.
        return this.context.getSharedPreferences("translate_key", 0);
    }

    private final void edit(Function1<? super SharedPreferences.Editor, Unit> block) {
        SharedPreferences.Editor editor = preferences().edit();
        Intrinsics.checkNotNullExpressionValue(editor, "this");
        block.invoke(editor);
        editor.apply();
    }

    public final boolean shouldShowRateDialog() {
        SharedPreferences preferences = preferences();
        // Example: not rated with a stored count of 1 gives true, while a count of 2 or a set
        // rated flag gives false.
        return !preferences.getBoolean("USER_RATE_APP_KEY", false) && preferences.getInt("NUMBER_OF_TRANSLATES_FOR_TODAY_KEY", 0) == 1;
    }

    public final void markUserRated() {
        edit(MarkRatedEditor.INSTANCE);
    }

    public final void recordRateAlertShown() {
        edit(RateAlertShownEditor.INSTANCE);
    }

    public final void recordTranslate() {
        SharedPreferences preferences = preferences();
        if (preferences.getBoolean("USER_RATE_APP_KEY", false)) {
            return;
        }
        Calendar previousCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(previousCalendar, "getInstance()");
        previousCalendar.setTimeInMillis(preferences.getLong("DATE_OF_THE_LAST_TRANSLATE_KEY", 0L));
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        int currentTranslateCount = 0;
        // the counter only carries over when the last translate was on the same calendar day
        if (calendar.get(Calendar.YEAR) == previousCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == previousCalendar.get(Calendar.MONTH)
                && calendar.get(5) == previousCalendar.get(5)) {
            currentTranslateCount = preferences.getInt("NUMBER_OF_TRANSLATES_FOR_TODAY_KEY", 0);
        }
        edit(new TranslateCountEditor(currentTranslateCount, calendar));
    }
}
