package com.peldatec.scanandtranslate.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.AppSettings;

import com.peldatec.scanandtranslate.AppStart;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment;
import com.peldatec.scanandtranslate.ui.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Settings jobs from the app's start: drawer -> Settings, then each row as the user clicks it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The launcher start of a free user: the start paywall closed (StartTest), then drawer -> Settings. */
    private FragmentActivity openSettings() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppStart.start(null).get();
        assertTrue(AppStart.visibleFragment(activity) instanceof SubscriptionBannerFragment);
        NavHostFragment.findNavController(AppStart.visibleFragment(activity)).popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        DrawerLayout drawer = activity.findViewById(R.id.main_drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View entry = (View) withText(drawer, activity.getString(R.string.settings)).getParent();
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(String.valueOf(AppStart.visibleFragment(activity)), AppStart.visibleFragment(activity) instanceof SettingsFragment);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row whose text is the given string resource, clicked as the user does. */
    private static View row(FragmentActivity activity, int textRes) throws InterruptedException {
        return row(activity, activity.getString(textRes));
    }

    private static View row(FragmentActivity activity, String text) throws InterruptedException {
        RecyclerView list = firstOfType(AppStart.visibleFragment(activity).requireView(), RecyclerView.class);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            // the rows are built off the main thread (billing, sign-in, languages)
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View found = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && contains(holder.itemView, text)) {
                if (holder.itemView.hasOnClickListeners()) {
                    return holder.itemView; // a section header may bear the row's text
                }
                found = found == null ? holder.itemView : found;
            }
        }
        if (found == null) {
            throw new AssertionError("no row " + text);
        }
        return found;
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends View> T firstOfType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOfType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent started(FragmentActivity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void autoSaveAndFrameColourAreSavedAndRead() throws Exception {
        FragmentActivity activity = openSettings();
        AppSettings settings = new AppSettings(activity);
        boolean before = settings.isAutoSave();
        row(activity, R.string.image_autosave).performClick();
        idle();
        assertEquals(!before, settings.isAutoSave());

        row(activity, R.string.crop_frame_color).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.alert_select_color_blue).performClick();
        picker.findViewById(R.id.alert_positive).performClick();
        idle();
        assertEquals(AppSettings.BorderColor.BLUE_COLOR, settings.getBorderColor());
    }

    @Test
    public void tellAFriendRatePrivacyAndEulaOpenTheirIntents() throws Exception {
        FragmentActivity activity = openSettings();
        row(activity, R.string.tell_a_friend).performClick();
        Intent share = started(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));

        row(activity, R.string.rate_this_app).performClick();
        assertTrue(started(activity).getData().toString().endsWith(activity.getPackageName()));

        row(activity, R.string.privacy_policy).performClick();
        assertTrue(started(activity).getData().toString().contains("privacy"));

        row(activity, R.string.eula).performClick();
        assertTrue(started(activity).getData().toString().contains("terms"));
    }

    @Test
    public void versionRowAndFeedbackSheet() throws Exception {
        FragmentActivity activity = openSettings();
        assertNotNull(row(activity, ", v 4.9.41"));

        row(activity, R.string.feedback).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the feedback sheet (its suggestion/bug-report mails: FeedbackBottomSheetViewModelTest)
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
    }

    @Test
    public void getPremiumOpensThePaywall() throws Exception {
        FragmentActivity activity = openSettings();
        row(activity, R.string.get_premium_user).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(String.valueOf(AppStart.visibleFragment(activity)), AppStart.visibleFragment(activity) instanceof SubscriptionBannerFragment);
    }
}
