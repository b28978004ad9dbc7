/*
 * Stores chosen language ids in AppPreferences: a first and a second language under fixed keys,
 * plus two recent lists of up to five ids each, one for OCR and one for translate, kept most
 * recent first under the keys from LanguageKeys. An unset value reads as -1, which also marks an
 * empty list slot and a first run. initDefaults seeds everything once, filling the recent lists
 * through the savers the caller supplies.
 */
package app.language2;

import android.content.Context;

import app.common.AppPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Persists and restores which languages were chosen last time the user needed
 * to recognise or translate text.
 */
public final class LastUsedLanguageCache {

    private final Context context;

    public LastUsedLanguageCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void saveOcrLastUsed(int newLanguageNameRes) {
        pushLastUsed(newLanguageNameRes, LanguageKeys.getOcrKeys());
    }

    public final void saveTranslateLastUsed(int newLanguageNameRes) {
        pushLastUsed(newLanguageNameRes, LanguageKeys.getTranslateKeys());
    }

    public final void setFirstLanguage(int languageNameRes) {
        writeInt("first_language_key", languageNameRes);
    }

    public final int getFirstLanguage() {
        return readInt("first_language_key");
    }

    public final void setSecondLanguage(int languageNameRes) {
        writeInt("second_language_key", languageNameRes);
    }

    public final int getSecondLanguage() {
        return readInt("second_language_key");
    }

    public final List<Integer> getOcrLastUsedIds() {
        return readIds(LanguageKeys.getOcrKeys());
    }

    public final List<Integer> getTranslateLastUsedIds() {
        return readIds(LanguageKeys.getTranslateKeys());
    }

    /**
     * Does anything only while first_language_key is unset, so later launches keep the user's
     * choices. The first language becomes -666, which getLanguageById resolves to auto-detect. The
     * second becomes the device language, or English when the device id is -1.
     */
    public final void initDefaults(
            int englishIdIfFirstRun,
            int deviceLanguageIdIfFirstRun,
            final Function1<? super Integer, Unit> saveOcrLastUsed,
            final Function1<? super Integer, Unit> saveTranslateLastUsed
    ) {
        Intrinsics.checkNotNullParameter(saveOcrLastUsed, "saveOcrLastUsed");
        Intrinsics.checkNotNullParameter(saveTranslateLastUsed, "saveTranslateLastUsed");

        AppPreferences preferences = AppPreferences.getInstance(context);

        if (preferences.getInt("first_language_key", -1) == -1) {
            int secondLanguageId = deviceLanguageIdIfFirstRun != -1
                    ? deviceLanguageIdIfFirstRun
                    : englishIdIfFirstRun;
            preferences.putInt("first_language_key", -666)
                    .putInt("second_language_key", secondLanguageId)
                    .apply();

            // The OCR list is seeded with English and the translate list with the device language
            // id as passed, each through the caller's saver.
            saveOcrLastUsed.invoke(englishIdIfFirstRun);
            saveTranslateLastUsed.invoke(deviceLanguageIdIfFirstRun);
        }
    }

    // Shifts the stored ids one slot down and puts the new id in the first slot.
    private void pushLastUsed(int newLanguageNameRes, String[] languageKeys) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        // Example with slots [A, B, C, -1, -1] and new id D: the index is 3, the loop copies C to
        // slot 3, B to 2 and A to 1, then D goes to slot 0, giving [D, A, B, C]. Pushing B instead
        // gives index 1, copies A to slot 1 and yields [B, A, C], so an id never appears twice.
        int maxUsedPosition = findSlotIndex(newLanguageNameRes, languageKeys);

        if (1 <= maxUsedPosition) {
            int i = maxUsedPosition;
            while (true) {
                int previous = preferences.getInt(languageKeys[i - 1], -1);
                if (previous != -1) {
                    preferences.putInt(languageKeys[i], previous);
                }

                if (i == 1) {
                    break;
                }

                --i;
            }
        }

        preferences.putInt(languageKeys[0], newLanguageNameRes).apply();
    }

    /**
     * Returns the slot that holds the id or the first empty slot, whichever comes first; when all
     * five hold other ids it returns the last slot, whose value the shift overwrites.
     */
    private int findSlotIndex(int newLanguageNameRes, String[] languageKeys) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        int length = languageKeys.length;

        for (int index = 0; index < length; index++) {
            int storedId = preferences.getInt(languageKeys[index], -1);
            if (storedId == newLanguageNameRes || storedId == -1) {
                return index;
            }
        }

        return languageKeys.length - 1;
    }

    private List<Integer> readIds(String[] languageKeys) {
        ArrayList<Integer> ids = new ArrayList<>();

        // Stops at the first empty slot, so the list holds the filled slots from the front, most
        // recent first, and is empty before any save.
        for (String key : languageKeys) {
            int id = AppPreferences.getInstance(context).getInt(key, -1);
            if (id == -1) {
                break;
            }
            ids.add(id);
        }

        return ids;
    }

    private int readInt(String key) {
        return AppPreferences.getInstance(context).getInt(key, -1);
    }

    private void writeInt(String key, int value) {
        AppPreferences.getInstance(context).putInt(key, value).apply();
    }
}
