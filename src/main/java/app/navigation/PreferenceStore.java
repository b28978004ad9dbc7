/*
 * Wraps one named private SharedPreferences file of the given context and gathers edits into a
 * single apply.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class PreferenceStore {

    private final Context appContext;

    private final String preferencesKey;

    public PreferenceStore(final Context appContext, final String sharedPreferencesKey) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(sharedPreferencesKey, "sharedPreferencesKey");

        this.appContext = appContext;
        this.preferencesKey = sharedPreferencesKey;
    }

    /**
     * Looks the file up in MODE_PRIVATE on every call instead of caching it.
     */
    public SharedPreferences getPreferences() {
        final SharedPreferences sp = this.appContext.getSharedPreferences(this.preferencesKey, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "appContext.getSharedPref…ontext.MODE_PRIVATE\n    )");
        return sp;
    }

    public void edit2(final Function1<? super SharedPreferences.Editor, Unit> editor) {
        Intrinsics.checkNotNullParameter(editor, "editor");
        // Every change the callback makes goes on this one editor and is saved by a single apply,
        // which updates memory at once and writes to disk in the background.
        SharedPreferences.Editor prefsEditor = getPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(prefsEditor, "this");
        editor.invoke(prefsEditor);
        prefsEditor.apply();
    }

}
