/*
 * An editor step built for each translation by RatePreferences.recordTranslate. It writes the
 * carried-over count plus one, and the given calendar's time as the last translate date. Its
 * invoke casts the argument to SharedPreferences.Editor and returns Unit.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import kotlin.Unit;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TranslateCountEditor extends Lambda implements Function1 {
    final int count;
    final Calendar calendar;

    TranslateCountEditor(int count, Calendar calendar) {
        super(1);
        this.count = count;
        this.calendar = calendar;
    }

    public final void setTranslateCount(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "it");
        // A count of 0, as on a new day, is stored as 1.
        editor.putInt("NUMBER_OF_TRANSLATES_FOR_TODAY_KEY", this.count + 1);
        editor.putLong("DATE_OF_THE_LAST_TRANSLATE_KEY", this.calendar.getTimeInMillis());
    }

    @Override
    public Object invoke(Object p1) {
        setTranslateCount((SharedPreferences.Editor) p1);
        return Unit.INSTANCE;
    }
}
