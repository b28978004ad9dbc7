/*
 * Remembers the seconds spent on help and holds three one-shot flags in the "help_tracking" store,
 * one each for take-photo, OCR and translate events. recordSecondsSpent raises all three flags and
 * saves the seconds. Each consume method returns those seconds once per recording, or null when
 * its flag is down, and lowers its flag. resetEvents lowers every flag but leaves the seconds
 * stored.
 */
package app.state;

import android.content.Context;

import app.navigation.PreferenceStore;

@SuppressWarnings("unchecked")
public final class HelpTracker extends PreferenceStore {
    private final Context context;

    public HelpTracker(Context context) {
        super(context, "help_tracking");
        this.context = context;
    }

    public final Long consumeOcrEventTime() {
        // -666 is returned only when a flag is up but no seconds value has been stored.
        Long secondsSpent = getPreferences().getLong("seconds_spent_on_help", -666L);
        secondsSpent.longValue();
        Long result = !getPreferences().getBoolean("requires_ocr_event", false) ? null : secondsSpent;
        // The flag is written false even when it was already false, so a second call returns null
        // until recordSecondsSpent runs again.
        setRequiresOcrEvent(false);
        return result;
    }

    public final Long consumeTakePhotoEventTime() {
        Long secondsSpent = getPreferences().getLong("seconds_spent_on_help", -666L);
        secondsSpent.longValue();
        Long result = null;
        boolean requiresEvent = getPreferences().getBoolean("requires_take_photo_event", false);
        Long candidate = !requiresEvent ? null : secondsSpent;
        // Unlike the OCR and translate variants, this one writes the flag back only when it was
        // set.
        if (candidate != null) {
            candidate.longValue();
            setRequiresTakePhotoEvent(false);
            result = candidate;
        }
        return result;
    }

    public final Long consumeTranslateEventTime() {
        Long secondsSpent = getPreferences().getLong("seconds_spent_on_help", -666L);
        secondsSpent.longValue();
        Long result = !getPreferences().getBoolean("requires_translate_event", false) ? null : secondsSpent;
        setRequiresTranslateEvent(false);
        return result;
    }

    public final void recordSecondsSpent(long seconds) {
        setRequiresTakePhotoEvent(true);
        setRequiresOcrEvent(true);
        setRequiresTranslateEvent(true);
        edit2(new SaveSecondsSpentEdit(seconds));
    }

    public final void resetEvents() {
        setRequiresTakePhotoEvent(false);
        setRequiresOcrEvent(false);
        setRequiresTranslateEvent(false);
    }

    private final void setRequiresTakePhotoEvent(boolean value) {
        edit2(new RequiresTakePhotoEventEdit(value));
    }

    private final void setRequiresOcrEvent(boolean value) {
        edit2(new RequiresOcrEventEdit(value));
    }

    private final void setRequiresTranslateEvent(boolean value) {
        edit2(new RequiresTranslateEventEdit(value));
    }
}
