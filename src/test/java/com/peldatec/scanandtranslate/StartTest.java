package com.peldatec.scanandtranslate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment;
import com.peldatec.scanandtranslate.ui.camera.CameraFragment;
import com.peldatec.scanandtranslate.ui.main.MainActivity;
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment;
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start from its launcher, as AppStart runs it (a free user: billing answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Closes the start paywall the way its close button does, and lets the intro route on. */
    private static Fragment closePaywall(FragmentActivity activity) {
        Fragment shown = AppStart.visibleFragment(activity);
        assertTrue(String.valueOf(shown), shown instanceof SubscriptionBannerFragment);
        NavHostFragment.findNavController(shown).popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppStart.visibleFragment(activity);
    }

    @Test
    public void launcherShowsStartPaywallThenCameraWithDrawer() throws Exception {
        Activity activity = AppStart.start(null).get();
        assertTrue(String.valueOf(activity), activity instanceof MainActivity);
        Fragment shown = closePaywall((FragmentActivity) activity);
        assertTrue(String.valueOf(shown), shown instanceof CameraFragment);
        assertNotNull(activity.findViewById(R.id.main_drawer_layout));
    }

    @Test
    public void instantTextOpensTranslateWithThatText() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("instant_text", "Hello world");
        Activity activity = AppStart.start(launch).get();
        assertEquals("Hello world", activity.getIntent().getStringExtra("instant_text"));
        Fragment shown = closePaywall((FragmentActivity) activity);
        for (int i = 0; i < 40 && !(shown instanceof TranslateFragment); i++) {
            // the intro saves the text to the history (Room, off the main thread) before it opens
            // the translate screen with the saved row
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown = AppStart.visibleFragment((FragmentActivity) activity);
        }
        assertTrue(String.valueOf(shown), shown instanceof TranslateFragment);
        // the translate screen loads the saved row into its input text page
        TranslateViewModel translate = new ViewModelProvider(shown).get(TranslateViewModel.class);
        for (int i = 0; i < 40 && !"Hello world".equals(translate.getInputTextViewModel().getText().get()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Hello world", translate.getInputTextViewModel().getText().get());
    }
}
