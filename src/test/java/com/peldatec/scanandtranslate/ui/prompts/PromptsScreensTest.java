package com.peldatec.scanandtranslate.ui.prompts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.Screens;
import com.peldatec.scanandtranslate.ui.main.MainActivity;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment;
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;

import consent.store.ConsentPreferences;
import gdpr.GdprStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The app's prompts from its start: the rate-us prompt after translations, the GDPR consent alert. */
@RunWith(RobolectricTestRunner.class)
public class PromptsScreensTest {

    /** On the translate screen the intro opened with the text, translates until the app has counted two today. */
    private static DialogFragment rateAlertAfterTwoTranslations(FragmentActivity activity) throws Exception {
        Screens.until(() -> Screens.shown(activity) instanceof TranslateFragment);
        Screens.networkUp(activity);
        TranslateViewModel translate = new ViewModelProvider(Screens.shown(activity)).get(TranslateViewModel.class);
        // the screen loads the text the intro saved
        Screens.until(() -> "Hello world".equals(translate.getInputTextViewModel().getText().get()));
        // the app counts the day's translations; the prompt comes with the one after the first
        while (rateState(activity).getInt("NUMBER_OF_TRANSLATES_FOR_TODAY_KEY", 0) < 2) {
            int counted = rateState(activity).getInt("NUMBER_OF_TRANSLATES_FOR_TODAY_KEY", 0);
            // the translate button (the card's action, bound to onSecondaryClick)
            translate.getTranslateButtonState().onSecondaryClick();
            Screens.until(() -> rateState(activity).getInt("NUMBER_OF_TRANSLATES_FOR_TODAY_KEY", 0) > counted);
        }
        Screens.until(() -> rateAlert(activity) != null);
        return rateAlert(activity);
    }

    private static DialogFragment rateAlert(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rate alert");
    }

    private static FragmentActivity startWithText() throws Exception {
        return Screens.startPastPaywall(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("instant_text", "Hello world"));
    }

    private static SharedPreferences rateState(FragmentActivity activity) {
        return activity.getSharedPreferences("translate_key", 0);
    }

    @Test
    public void rateUsPromptAfterTranslationsOpensTheStoreForAHighMark() throws Exception {
        FragmentActivity activity = startWithText();
        DialogFragment alert = rateAlertAfterTwoTranslations(activity);
        Screens.run(500);
        View dialog = alert.requireDialog().getWindow().getDecorView();
        // the user taps the mark 9 in the row of 1..10
        Screens.tap(dialog, "9");
        // the button now reads "rate" (the title above it says "rate us" too)
        ArrayList<View> found = new ArrayList<>();
        dialog.findViewsWithText(found, activity.getString(R.string.rate), View.FIND_VIEWS_WITH_TEXT);
        for (View button : found) {
            if (button.hasOnClickListeners()) {
                button.performClick();
            }
        }
        Screens.run(500);
        Intent store = Screens.started(activity);
        while (store != null && store.getData() == null) {
            store = Screens.started(activity); // (the camera's permission request at the start)
        }
        assertTrue(String.valueOf(store), store.getData().toString().endsWith(activity.getPackageName()));
        assertTrue(rateState(activity).getBoolean("USER_RATE_APP_KEY", false));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate alert"));
    }

    @Test
    public void rateUsPromptPutOffIsAskedNoMoreToday() throws Exception {
        FragmentActivity activity = startWithText();
        DialogFragment alert = rateAlertAfterTwoTranslations(activity);
        alert.requireDialog().cancel(); // back: "not now"
        Screens.run(500);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate alert"));
        assertFalse(rateState(activity).getBoolean("USER_RATE_APP_KEY", false));
        assertTrue(rateState(activity).getLong("DATE_OF_THE_LAST_DISPLAY_OF_THE_RATE_ALERT_KEY", 0) > 0);
        assertEquals(2, rateState(activity).getInt("NUMBER_OF_TRANSLATES_FOR_TODAY_KEY", 0));
    }

    @Test
    public void theRatePromptStaysWhenTheScreenTurns() throws Exception {
        FragmentActivity activity = startWithText();
        rateAlertAfterTwoTranslations(activity);
        // the screen turns: Android saves the activity, destroys it and builds it again from the saved state
        ActivityController<?> controller = ReflectionHelpers.getField(Shadows.shadowOf(activity), "controller");
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        FragmentActivity turned = Robolectric.buildActivity(MainActivity.class, activity.getIntent()).setup(saved).get();
        Screens.run(500);
        assertNotNull(rateAlert(turned));
    }

    /** The showing dialog with the consent text (it names the privacy policy) and its accept card. */
    private static Dialog gdprAlert(FragmentActivity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.view.View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && Screens.firstOfType(root, CardView.class) != null
                    && Screens.hasText(root, activity.getString(R.string.privacy_policy))) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void gdprZoneAsksForConsentAndSavesTheAnswer() throws Exception {
        try {
            FragmentActivity activity = (FragmentActivity) Screens.startInZone("gdpr").get();
            Dialog[] alert = new Dialog[1];
            Screens.until(() -> (alert[0] = gdprAlert(activity)) != null);
            // the alert's accept control, by its word
            Screens.tap(alert[0].getWindow().getDecorView(), activity.getString(R.string.accept));
            Screens.run(100);
            assertFalse(alert[0].isShowing());
            assertEquals(GdprStatus.ACCEPTED, new ConsentPreferences(activity).getGdprStatus());
        } finally {
            Screens.zoneDone();
        }
    }
}
