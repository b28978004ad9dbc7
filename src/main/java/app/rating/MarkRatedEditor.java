/*
 * A stateless singleton editor step that records the user as having rated the app. Its invoke
 * casts the untyped argument to SharedPreferences.Editor, writes true under the rated flag key and
 * returns Unit.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class MarkRatedEditor extends Lambda implements Function1 {
    public static final MarkRatedEditor INSTANCE = new MarkRatedEditor();

    MarkRatedEditor() {
        super(1);
    }

    public final void setRated(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "it");
        editor.putBoolean("USER_RATE_APP_KEY", true);
    }

    @Override
    public Object invoke(Object p1) {
        setRated((SharedPreferences.Editor) p1);
        return Unit.INSTANCE;
    }
}
