/*
 * Keeps a few per-install counters and flags in the "app_store" preferences file: the session
 * count, paid OCR runs in this session, the last saved version code and the start-banner flag.
 * Getters reopen the file through prefs() on every call and return 0, -1 or false when a key is
 * absent. Setters hand edit() a Function1 that puts one key into a fresh editor, and edit() then
 * applies it.
 */
package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AppCache {

    private final Context context;

    public AppCache(Context context) {
        this.context = context;
    }

    private final SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; every reader and writer must use this same file name or
        // they would see different data.
        return this.context.getSharedPreferences("app_store", 0);
    }

    private final void edit(Function1<? super SharedPreferences.Editor, Unit> block) {
        SharedPreferences.Editor editor = prefs().edit();
        block.invoke(editor);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        editor.apply();
    }

    public final int getAppSessions() {
        SharedPreferences sp = prefs();
        return sp.getInt("app_sessions", 0);
    }

    public final int getExecutedPaidOcrForSession() {
        SharedPreferences sp = prefs();
        return sp.getInt("executed_paid_ocr_for_session", 0);
    }

    public final long getSavedAppVersionCode() {
        SharedPreferences sp = prefs();
        return sp.getLong("saved_app_version_code", -1L);
    }

    public final boolean hasShowStartBanner() {
        SharedPreferences sp = prefs();
        return sp.getBoolean("has_show_start_banner", false);
    }

    public final void incrementAppSessions() {
        final class IncrementSessionsAction extends Lambda implements Function1 {
            IncrementSessionsAction() {
                super(1);
            }

            public final void edit(SharedPreferences.Editor editor) {
                // The count is read before adding one, so an absent key is stored as 1 and a
                // stored 4 becomes 5.
                editor.putInt("app_sessions", AppCache.this.getAppSessions() + 1);
            }

            @Override
            public Object invoke(Object o) {
                edit((SharedPreferences.Editor) o);
                return Unit.INSTANCE;
            }
        }
        edit(new IncrementSessionsAction());
    }


    public final void setSavedAppVersionCode(long value) {
        edit(new SaveVersionCodeEdit(value));
    }

    public final void setExecutedPaidOcrForSession(int value) {
        edit(new SavePaidOcrEdit(value));
    }

    public final void setHasShowStartBanner(boolean value) {
        edit(new SaveStartBannerEdit(value));
    }
}
