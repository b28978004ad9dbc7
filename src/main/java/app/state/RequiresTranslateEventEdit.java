/*
 * Edit action for HelpTracker that, once invoked with a SharedPreferences editor, stores its
 * captured flag under "requires_translate_event".
 */
package app.state;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RequiresTranslateEventEdit extends Lambda implements Function1 {
    final boolean value;

    RequiresTranslateEventEdit(boolean value) {
        super(1);
        this.value = value;
    }


    public final void edit(SharedPreferences.Editor editor) {
        editor.putBoolean("requires_translate_event", this.value);
    }

    @Override
    public Object invoke(Object o) {
        edit((SharedPreferences.Editor) o);
        // Unit.INSTANCE is the Kotlin "no value" result that Function1 callers expect.
        return Unit.INSTANCE;
    }


}
