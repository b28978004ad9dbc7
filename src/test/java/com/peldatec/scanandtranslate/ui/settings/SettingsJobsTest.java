/*
 * Robolectric tests that open Settings from the drawer after a launcher start past the paywall.
 * Each test finds a settings row by its text and clicks it, then checks AppSettings or
 * ConsentPreferences, the started intents, the latest dialog or the shown fragment. rowOrNull
 * walks every adapter position, scrolling to it and laying the list out so its view holder exists,
 * and prefers a holder with a click listener. row turns a miss into an assertion error, and click
 * waits 500 ms after the click. Both zone tests close their zone in finally, even when an
 * assertion fails.
 */
package com.peldatec.scanandtranslate.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.AppSettings;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.Screens;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment;
import com.peldatec.scanandtranslate.ui.settings.ccpa.CcpaFragment;
import com.peldatec.scanandtranslate.ui.settings.help.HelpFragment;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment;

import consent.store.ConsentPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings jobs from the app's start: drawer -> Settings, then each row as the user clicks it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The launcher start of a free user: the start paywall closed, then drawer -> Settings. */
    static FragmentActivity openSettings() throws Exception {
        FragmentActivity activity = Screens.startPastPaywall(null);
        Screens.drawer(activity, R.string.settings);
        // The message names the shown fragment if Settings did not open.
        assertTrue(String.valueOf(Screens.shown(activity)), Screens.shown(activity) instanceof SettingsFragment);
        return activity;
    }

    /** The settings row bearing the text (scrolled to), clicked as the user does. */
    static View row(FragmentActivity activity, int textRes) throws InterruptedException {
        // Resolves the string resource and matches on its text in the current locale.
        return row(activity, activity.getString(textRes));
    }

    static View row(FragmentActivity activity, String text) throws InterruptedException {
        View found = rowOrNull(activity, text);
        if (found == null) {
            throw new AssertionError("no row " + text);
        }
        return found;
    }

    private static View rowOrNull(FragmentActivity activity, String text) throws InterruptedException {
        // The first RecyclerView in the shown screen's view tree is taken to be the settings list.
        RecyclerView list = Screens.firstOfType(Screens.shown(activity).requireView(), RecyclerView.class);
        // the rows are built off the main thread (billing, sign-in, languages)
        Screens.until(() -> list.getAdapter() != null);
        View found = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A holder exists only for laid-out positions, so each position is scrolled to before
            // it is looked up.
            list.scrollToPosition(i);
            list.measure(0, 0);
            // A fixed 1080 by 1920 layout gives the list room for its rows even without a real
            // window.
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Screens.hasText(holder.itemView, text)) {
                // When several holders bear the text, the first clickable one wins.
                if (holder.itemView.hasOnClickListeners()) {
                    return holder.itemView; // a section header may bear the row's text
                }
                // Otherwise the first match is kept, so a non-clickable match is still returned
                // when no clickable one exists.
                found = found == null ? holder.itemView : found;
            }
        }
        // null when no holder bears the text; row turns that into an assertion error.
        return found;
    }

    static void click(FragmentActivity activity, int textRes) throws InterruptedException {
        row(activity, textRes).performClick();
        // The 500 ms run lets the click's dialog, intent or navigation appear before the caller
        // checks it.
        Screens.run(500);
    }

    @Test
    public void autoSaveAndFrameColourAreSavedAndRead() throws Exception {
        FragmentActivity activity = openSettings();
        AppSettings settings = new AppSettings(activity);
        // Reading the value first makes the test hold whichever way the switch started.
        boolean before = settings.isAutoSave();
        click(activity, R.string.image_autosave);
        assertEquals(!before, settings.isAutoSave());

        click(activity, R.string.crop_frame_color);
        // The colour picker is taken to be the latest dialog shown by the click.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.alert_select_color_blue).performClick();
        picker.findViewById(R.id.alert_positive).performClick();
        // run(0) lets posted work run, so the choice is stored before it is read back.
        Screens.run(0);
        assertEquals(AppSettings.BorderColor.BLUE_COLOR, settings.getBorderColor());
    }

    @Test
    public void tellAFriendRatePrivacyAndEulaOpenTheirIntents() throws Exception {
        FragmentActivity activity = openSettings();
        click(activity, R.string.tell_a_friend);
        // Screens.started returns the next intent started by the activity; each click below is
        // followed by one read.
        Intent share = Screens.started(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));

        click(activity, R.string.rate_this_app);
        // The store link ends with the package name.
        assertTrue(Screens.started(activity).getData().toString().endsWith(activity.getPackageName()));

        click(activity, R.string.privacy_policy);
        assertTrue(Screens.started(activity).getData().toString().contains("privacy"));

        click(activity, R.string.eula);
        assertTrue(Screens.started(activity).getData().toString().contains("terms"));
        // the screen turns: the terms are not opened again
        FragmentActivity turned = Screens.turn(activity);
        for (Intent again = Screens.started(turned); again != null; again = Screens.started(turned)) {
            assertFalse(String.valueOf(again.getData()).contains("terms"));
        }
    }

    @Test
    public void helpRowShowsTheHelpTexts() throws Exception {
        FragmentActivity activity = openSettings();
        click(activity, R.string.help);
        Screens.until(() -> Screens.shown(activity) instanceof HelpFragment
                && Screens.hasText(Screens.shown(activity).requireView(), "Take a photo"));
        assertTrue(Screens.hasText(Screens.shown(activity).requireView(), "Scan text"));
    }

    @Test
    public void versionRowAndFeedbackSheetSendsASuggestionMail() throws Exception {
        FragmentActivity activity = openSettings();
        // The version row is matched by its text.
        assertNotNull(row(activity, ", v 4.9.41"));

        click(activity, R.string.feedback);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        // Screens.systemChooser is called on the activity before the sheet's buttons are used.
        Screens.systemChooser(activity);
        // The empty loop drains the intents started so far, so the next read is the mail.
        while (Screens.started(activity) != null) {
            // (the camera's permission request at the start)
        }
        // The wait ends once the sheet's first text view has a click listener, so the tap below
        // has a handler.
        Screens.until(() -> Screens.firstOfType(sheet.getWindow().getDecorView(), androidx.appcompat.widget.AppCompatTextView.class).hasOnClickListeners());
        Screens.tap(sheet.getWindow().getDecorView(), activity.getString(R.string.suggestion));
        Intent mail = Screens.started(activity);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mailto selector limits the send to mail apps, while the extras carry the recipient,
        // subject and body.
        assertEquals("mailto:", mail.getSelector().getData().toString());
        assertEquals(activity.getString(R.string.support_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.suggestion), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with the suggestion prompt and contains the version text.
        assertTrue(text, text.startsWith(activity.getString(R.string.specify_your_suggestion)) && text.contains("4.9.41"));
        assertTrue(!sheet.isShowing());
    }

    /** The latest dialog shows the text (the app's alerts are dialogs). */
    private static boolean alertSays(String text) {
        // Only the latest dialog is checked, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Screens.hasText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void logInWhileNotSignedInEndsInTheAppsMessage() throws Exception {
        FragmentActivity activity = openSettings();
        Screens.networkUp(activity);
        View loginRow = row(activity, R.string.your_email);
        // The login control is tapped inside the email row, found by its text.
        Screens.tap(loginRow, activity.getString(R.string.login));
        // the sign-in picker opens; the host answers as Google's does with no account: not signed in
        Intent[] picker = new Intent[1];
        // Started activities are taken one at a time until the sign-in intent appears; any earlier
        // ones are skipped.
        Screens.until(() -> {
            // (the camera's permission request came first)
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            picker[0] = next == null ? null : next.intent;
            return picker[0] != null && "com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(picker[0].getAction());
        });
        // RESULT_OK with an empty Intent carries no account, so sign-in fails.
        shadowOf(activity).receiveResult(picker[0], android.app.Activity.RESULT_OK, new Intent());
        Screens.until(() -> alertSays(activity.getString(R.string.alert_something_went_wrong_error_text)));
        assertEquals("", new signin.SignInCache(activity).getEmail());
    }

    @Test
    public void restoreWhileNotSignedInAsksToLogInFirst() throws Exception {
        FragmentActivity activity = openSettings();
        Screens.networkUp(activity);
        // Restore is clicked with no account saved.
        click(activity, R.string.restore_purchase);
        // nothing to restore for a user nobody knows: the app's own "log in to restore" alert
        Screens.until(() -> alertSays(activity.getString(R.string.login_to_restore)));
    }

    @Test
    public void textSizeIsUsedByTheTranslateScreen() throws Exception {
        // The instant_text extra opens the translate screen with that text.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("instant_text", "Hello world");
        FragmentActivity activity = Screens.startPastPaywall(launch);
        Screens.until(() -> Screens.shown(activity) instanceof TranslateFragment);
        Screens.drawer(activity, R.string.settings);
        // Scrolls the size row into view, so the slider below exists in the list.
        row(activity, R.string.translator_font_size);
        SeekBar slider = Screens.firstOfType(Screens.shown(activity).requireView(), SeekBar.class);
        // the user drags the text-size slider to 20
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 20, true);
        Screens.run(500);
        assertEquals(20, new AppSettings(activity).getTextSize());

        // Back returns to the translate screen, which reads the stored size again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.until(() -> Screens.shown(activity) instanceof TranslateFragment
                && Screens.hasText(Screens.shown(activity).requireView(), "Hello world"));
        TextView input = withText(Screens.shown(activity).requireView(), "Hello world");
        // The size is 20 sp converted to pixels with the display's metrics; at a scaled density of
        // 1 that is 20 px.
        float px = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 20, activity.getResources().getDisplayMetrics());
        assertEquals(px, input.getTextSize(), 0.01f);
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the given
     * string, or null if there is none.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void ccpaOptOutIsSavedInTheCcpaZone() throws Exception {
        try {
            // startInZone builds the activity for the ccpa zone; zoneDone in finally ends it.
            FragmentActivity activity = (FragmentActivity) Screens.startInZone("ccpa").get();
            // A paywall shown at start is popped, so the drawer can be reached.
            if (Screens.shown(activity) instanceof SubscriptionBannerFragment) {
                androidx.navigation.fragment.NavHostFragment.findNavController(Screens.shown(activity)).popBackStack();
                Screens.run(500);
            }
            Screens.drawer(activity, R.string.settings);
            click(activity, R.string.ccpa_settings);
            Screens.until(() -> Screens.shown(activity) instanceof CcpaFragment);
            androidx.appcompat.widget.SwitchCompat optIn = Screens.firstOfType(Screens.shown(activity).requireView(), androidx.appcompat.widget.SwitchCompat.class);
            boolean before = optIn.isChecked();
            // Pressed first, so the click counts as the user's touch.
            optIn.setPressed(true); // the user's touch
            optIn.performClick();
            Screens.run(100);
            // The stored CCPA agreement flips along with the switch.
            assertEquals(!before, new ConsentPreferences(activity).getCcpaAgreement());
            // opened again, the switch shows the stored choice
            activity.getOnBackPressedDispatcher().onBackPressed();
            Screens.run(500);
            click(activity, R.string.ccpa_settings);
            Screens.until(() -> Screens.shown(activity) instanceof CcpaFragment);
            Screens.run(500);
            // Reopened, the switch starts from the stored value, not from its default.
            assertEquals(!before, Screens.firstOfType(Screens.shown(activity).requireView(), androidx.appcompat.widget.SwitchCompat.class).isChecked());
        } finally {
            Screens.zoneDone();
        }
    }

    @Test
    public void aFreeUserHasNoOfflineLanguagesAndGetPremiumOpensThePaywall() throws Exception {
        FragmentActivity activity = openSettings();
        // offline languages are premium only: a free user has no such row
        assertNull(rowOrNull(activity, activity.getString(R.string.offline_translation)));
        click(activity, R.string.get_premium_user);
        assertTrue(String.valueOf(Screens.shown(activity)), Screens.shown(activity) instanceof SubscriptionBannerFragment);
    }
}
