/*
 * Process-wide singleton over one private SharedPreferences file, plus the key names and defaults
 * that other classes use with it. Reads go straight to the preferences. Each put method stages its
 * change on one shared Editor and returns that editor, so nothing is persisted until apply() or a
 * commit on the returned editor. Because the editor is shared, a flush by any caller also writes
 * changes staged by others.
 */
package com.peldatec.scanandtranslate.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    public static final String USER_OPENED_BANNER = "user_opened_banner";
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;
    private static SharedPreferencesUtils instance;

    /**
     * Five keys, indexed 0 to 4, in a fixed order.
     */
    public static final String[] LAST_INPUT_LANGUAGES_KEYS = {"last_input_language_1",
            "last_input_language_2", "last_input_language_3", "last_input_language_4", "last_input_language_5"};
    public static final String[] LAST_OUTPUT_LANGUAGES_KEYS = {"last_output_language_1",
            "last_output_language_2", "last_output_language_3", "last_output_language_4", "last_output_language_5"};

    public static final String TIME_AT_NEXT_DAY_KEY = "time_next_day";
    public static final String LAST_TRANSLATE_DATE_KEY = "last_translate_date";
    public static final String FIRST_LANGUAGE_KEY = "first_language_key";
    public static final String SECOND_LANGUAGE_KEY = "second_language_key";
    public static final String USER_RATE_APP_KEY = "user_rate_app";
    public static final String RATE_ALERT_WAS_SHOWN_KEY = "rate_alert_was_shown";
    public static final String ATTEMPT_COUNTER_FOR_INTERSTITIAL_KEY = "attempt_counter_for_interstitial";
    public static final String NUMBER_APP_OPENED_KEY = "number_app_opened";
    /**
     * Package-private, unlike the other keys, so only classes in this package see it.
     */
    static final String CURRENT_SELECTED_IMAGE_PATH = "selected_image_path";
    public static final String SETTINGS_AUTO_SAVE_KEY = "auto_save_key";
    public static final boolean SETTINGS_AUTO_SAVE_DEFAULT = true;
    public static final String SETTINGS_TEXT_SIZE_KEY = "text_size";
    public static final int SETTINGS_TEXT_SIZE_DEFAULT = 14;
    public static final String SETTINGS_BORDER_COLOR_KEY = "border_color";
    public static final int SETTINGS_BORDER_COLOR_DEFAULT = -1;
    public static final String SETTINGS_SPEECH_RATE_KEY = "speech_rate";
    /**
     * VoiceOutput maps this default to an engine rate of 1.0, because 0.5 is at most 0.5 and so
     * gets 0.5 added.
     */
    public static final float SETTINGS_SPEECH_RATE_DEFAULT = 0.5f;

    private SharedPreferencesUtils(Context context) {
        // The file is named after the app's package and opened in MODE_PRIVATE.
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The editor is created once and reused for every put for the life of the singleton.
        editor = sharedPreferences.edit();
    }

    /**
     * Only the first caller's context is used to open the preferences. Contexts passed later are
     * ignored. The check is not synchronized.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtils(context);
        }
        return instance;
    }

    /**
     * Flushes every change staged since the last flush. Memory is updated at once and the disk
     * write happens asynchronously.
     */
    public void apply() {
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * The editor returned here is the shared one, so chaining apply() on it has the same effect as
     * calling apply() on this class.
     */
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor;
    }

    public SharedPreferences.Editor putFloat(String key, float value) {
        editor.putFloat(key, value);
        return editor;
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        editor.putInt(key, value);
        return editor;
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        editor.putLong(key, value);
        return editor;
    }

    public SharedPreferences.Editor putString(String key, String value) {
        editor.putString(key, value);
        return editor;
    }
}
