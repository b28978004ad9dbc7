/*
 * Lazily created singleton around the private SharedPreferences file named after the package.
 * Reads go straight to the preferences. Writes go into one shared Editor, which is returned so the
 * caller can apply or commit it; nothing is saved until one of those is called.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class AppPreferences {

    private static AppPreferences instance;

    private final SharedPreferences.Editor editor;

    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), 0);
        // One editor is reused for all puts, so pending edits from different callers pile up until
        // any caller applies them.
        this.editor = this.prefs.edit();
    }

    public static AppPreferences getInstance(Context context) {
        // The first context passed creates the instance, and contexts passed in later calls are
        // ignored.
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        this.editor.putInt(key, value);
        return this.editor;
    }

    public SharedPreferences.Editor putString(String key, String value) {
        this.editor.putString(key, value);
        return this.editor;
    }
}
