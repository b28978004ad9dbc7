/*
 * Edit action that HelpTracker.recordSecondsSpent hands to edit2; it stores the captured seconds
 * under "seconds_spent_on_help".
 */
package app.state;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SaveSecondsSpentEdit extends Lambda implements Function1 {
    final long value;

    SaveSecondsSpentEdit(long value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        // The consume methods in HelpTracker read this key, with -666 when it is absent.
        editor.putLong("seconds_spent_on_help", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        return Unit.INSTANCE;
    }


}
